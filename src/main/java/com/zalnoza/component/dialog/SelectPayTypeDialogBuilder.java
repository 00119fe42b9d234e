/*
 * Shows a bottom sheet for choosing between Alipay, WeChat and account-balance payment, then
 * creates an order if needed and starts the payment. buildView wires the choice tags and the pay
 * button, and the chosen code is held in type. createOrder posts a new order when no orderId was
 * given; depending on the response it opens the result page, reports a cancel, or stores the id
 * and calls pay. pay dispatches on type through PayHelper and closes the sheet. setOrderData, the
 * coupon list and the balance and price setters must be applied before the pay button is pressed.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.databinding.DialogSelectPayTypeBinding;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.entity.request.CreateOrderRequestEntity;
import com.zalnoza.app.study.entity.response.CreateOrderCouponResponseEntity;
import com.zalnoza.app.study.entity.response.CreateOrderResponseEntity;
import com.zalnoza.app.study.helper.ActivityStackManager;
import com.zalnoza.app.study.helper.PayHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.function.payment.activity.PaymentResultActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectPayTypeDialogBuilder extends BaseBottomSheetBuilder {
    DialogSelectPayTypeBinding bind;
    /**
     * Payment codes stored as view tags and compared in pay.
     */
    public static final int TYPE_ALI = 1;
    public static final int TYPE_WX = 2;
    public static final int TYPE_BALANCE = 3;


    /**
     * Chosen payment code; 0 means none chosen and blocks the pay button.
     */
    int type;
    private View.OnClickListener cancelListener;
    private View.OnClickListener submitListener;
    /**
     * Called through onCancelPayListener when an order comes back without an id or a payment is
     * cancelled.
     */
    private View.OnClickListener orderCreateError;
    private String orderId;
    /**
     * Compared with balanceAmount before balance payment can be chosen.
     */
    double payPrice;
    private double balanceAmount;
    private int goodsType;
    private Integer activityId;
    private List<CreateOrderCouponResponseEntity.AvailableListBean> selectCouponList;


    /**
     * Supplies the single item used when createOrder has to create a new order.
     */
    public void setOrderData(int goodsId, int goodsType, Integer activityId) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.activityId = activityId;
    }

    private int goodsId;


    public SelectPayTypeDialogBuilder(Context context) {
        super(context);
    }


    /**
     * With an orderId given, createOrder skips creation and pays that order directly.
     */
    public SelectPayTypeDialogBuilder(Context context, String orderId, double price, double balance) {
        super(context);
        this.orderId = orderId;
        payPrice = price;
        balanceAmount = balance;
    }

    @Override
    protected View buildView() {
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_540));
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay_type, null);
        bind = DialogSelectPayTypeBinding.bind(contentView);
        View.OnClickListener listener = v -> {
            int newType = (int) v.getTag();
            // Tapping the current choice does nothing, which avoids re-running the balance check.
            if (newType == type) return;


            // All three marks are cleared first so at most one stays selected.
            bind.cbWx.setSelected(false);
            bind.cbBalance.setSelected(false);
            bind.cbAli.setSelected(false);

            switch (newType) {
                case TYPE_ALI:
                    bind.cbAli.setSelected(true);
                    break;
                case TYPE_WX:
                    bind.cbWx.setSelected(true);
                    break;
                case TYPE_BALANCE:
                    // With price 30 and balance 20 a toast appears and the method returns before
                    // assigning newType; since the marks were already cleared, nothing is selected
                    // and type is 0.
                    if (payPrice > balanceAmount) {
                        ToastUtils.show("余额不足");
                        type = 0;
                        return;
                    } else {
                        bind.cbBalance.setSelected(true);

                    }
                    break;

            }

            type = newType;


        };
        // Icon and label of each option share one tag, so either starts the same choice.
        bind.ivBalance.setTag(TYPE_BALANCE);
        bind.tvBalance.setTag(TYPE_BALANCE);
        bind.tvAli.setTag(TYPE_ALI);
        bind.ivAli.setTag(TYPE_ALI);
        bind.ivWx.setTag(TYPE_WX);
        bind.tvWx.setTag(TYPE_WX);
        bind.ivBalance.setOnClickListener(listener);
        bind.tvBalance.setOnClickListener(listener);
        bind.tvAli.setOnClickListener(listener);
        bind.ivAli.setOnClickListener(listener);
        bind.ivWx.setOnClickListener(listener);
        bind.tvWx.setOnClickListener(listener);
        // The balance is shown here as the raw double; setBalance later reformats it with at most
        // two decimals.
        bind.tvBalanceValue.setText(mContext.getString(R.string.rmb) + balanceAmount);
        // A cancel listener, if set, replaces the default dismiss.
        bind.ivClose.setOnClickListener((v) -> {
            if (cancelListener == null) {
                mDialog.dismiss();
            } else {
                cancelListener.onClick(v);
            }
        });

        // submitListener runs before the order request.
        bind.tvPay.setOnClickListener((v) -> {
            if (type == 0) {
                ToastUtils.show("请选择支付方式");
                return;

            }
            if (submitListener != null) {
                submitListener.onClick(v);
            }
            createOrder(selectCouponList, type);


        });
        return contentView;
    }

    /**
     * 创建订单
     *
     * @param selectCouponEntityList 选择的所有优惠券
     */
    public void createOrder(List<CreateOrderCouponResponseEntity.AvailableListBean> selectCouponEntityList, int type) {

        // The order always holds one item with a count of 1.
        CreateOrderRequestEntity createOrderRequestEntity = new CreateOrderRequestEntity();
        createOrderRequestEntity.itemList = new ArrayList<>();
        CreateOrderRequestEntity.ItemListBean itemListBean = new CreateOrderRequestEntity.ItemListBean();
        itemListBean.goodsId = goodsId;
        itemListBean.goodsType = goodsType;
        itemListBean.activityId = activityId;
        itemListBean.count = 1;
        createOrderRequestEntity.itemList.add(itemListBean);

        createOrderRequestEntity.userCouponIdList = new ArrayList<>();

        // A null coupon list leaves an empty id list instead of failing.
        if (selectCouponEntityList != null)
            for (CreateOrderCouponResponseEntity.AvailableListBean availableListBean : selectCouponEntityList) {
                createOrderRequestEntity.userCouponIdList.add(availableListBean.getUserCouponId());
            }

        // No known order, so one is created before paying.
        if (TextUtils.isEmpty(orderId)) {
            // goodsType 7 reports the Boutique settlement event and 6 the TestSimulation one, only
            // when goodsId is nonzero.
            if (goodsType == 7 && goodsId != 0) UmengEventHelper.Builder(mContext,
                    "ExaminationLibrary_Boutique_Settlement")
                    .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                    .flowPutData("botiqueSettlementType", "提交订单")
                    .sendEvent(true, false);
            else if (goodsType == 6 && goodsId != 0) {
                UmengEventHelper.Builder(mContext,
                        "ExaminationLibrary_TestSimulation_Settlement")
                        .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                        .flowPutData("botiqueSettlementType", "提交订单")
                        .sendEvent(true, false);
            }
            RxHttpConfig.post("/app/order/create", new EntityConsumer<CreateOrderResponseEntity.DataBean>() {
                @Override
                public void success(CreateOrderResponseEntity.DataBean entity) {
                    // Stage 20 opens the payment result page instead of paying, and the sheet is
                    // not dismissed on this path.
                    if (entity.orderStage == 20) {
                        PaymentResultActivity.toThis(((MyActivity) ActivityStackManager.getInstance().getTopActivity()),
                                goodsType, goodsId);
                    } else {
                        // A response without an order id is handled as a cancelled payment.
                        if (TextUtils.isEmpty(entity.orderId)) {
                            onCancelPayListener.cancelPay();
                            return;
                        }
                        // Storing the id lets pay, and any later call, reuse this order.
                        orderId = entity.orderId;
                        pay();
                        if (goodsType == 7 && goodsId != 0) UmengEventHelper.Builder(mContext,
                                "ExaminationLibrary_Boutique_Settlement")
                                .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                                .flowPutData("botiqueSettlementType", "确认支付")
                                .sendEvent(true, false);
                        else if (goodsType == 6 && goodsId != 0) {
                            UmengEventHelper.Builder(mContext,
                                    "ExaminationLibrary_TestSimulation_Settlement")
                                    .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                                    .flowPutData("botiqueSettlementType", "确认支付")
                                    .sendEvent(true, false);
                        }
                    }

                }

            }, createOrderRequestEntity);
        } else {

            pay();
        }


    }

    /**
     * Dispatches on type to the matching PayHelper call; an unknown type matches no case, and the
     * sheet is closed in every case.
     */
    public void pay() {
        switch (type) {

            case TYPE_ALI:
                PayHelper.aliPay(ActivityStackManager.getInstance().getTopActivity(), orderId, onCancelPayListener);
                break;
            case TYPE_WX:

                PayHelper.wxPay(ActivityStackManager.getInstance().getTopActivity(), orderId, onCancelPayListener);
                break;
            case TYPE_BALANCE:
                // Balance payment passes no cancel listener, so it never reaches orderCreateError.
                PayHelper.balancePay(orderId);

                break;
        }

        mDialog.dismiss();
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSubmitListener(View.OnClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setCancelPayListener(View.OnClickListener view) {
        orderCreateError = view;

    }

    /**
     * Forwards a cancel to orderCreateError, passing the pay button as the clicked view.
     */
    PayHelper.OnCancelPayListener onCancelPayListener = new PayHelper.OnCancelPayListener() {
        @Override
        public void cancelPay() {
            if (orderCreateError != null && bind.tvPay != null)
                orderCreateError.onClick(bind.tvPay);
        }
    };

    /**
     * Needs buildView to have run, since it writes to the bound view; e.g. 3.456 is shown as 3.46
     * and 12.5 as 12.5.
     */
    public void setBalance(double balance) {

        this.balanceAmount = balance;
        bind.tvBalanceValue.setText(mContext.getString(R.string.rmb) + new DecimalFormat("#.##").format(balance));


    }

    public void setSelectCouponList(List<CreateOrderCouponResponseEntity.AvailableListBean> couponResponseEntity) {
        this.selectCouponList = couponResponseEntity;
    }

    /**
     * Affects only later balance checks; a balance choice that is already selected is not checked
     * again.
     */
    public void setPayPrice(double price) {
        payPrice = price;
    }

}
