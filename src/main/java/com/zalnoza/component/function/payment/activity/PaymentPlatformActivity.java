/*
 * Runs the checkout screen for one purchase. initData reads the goods id, goods type and an
 * optional activity id and activity price from the intent, copies the ids into the presenter and
 * starts the order, coupon and balance queries. getOrderData, getCouponList and getBalance take
 * those results and fill the labels and the shared pay-type dialog. Coupon choices live in
 * selectCouponList, which the coupon dialog's listener replaces and the submit button reads. When
 * an activity price is present it is shown in place of the coupon-reduced price and the coupon row
 * is hidden. A PayResultEvent then opens either the result screen or the order list.
 */
package com.zalnoza.component.function.payment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.databinding.ActivityBalanceNewBinding;
import com.zalnoza.app.study.dialog.CourseAgreementBottomDialogBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.response.BalanceResponseEntity;
import com.zalnoza.app.study.entity.response.CreateOrderCouponResponseEntity;
import com.zalnoza.app.study.entity.response.UserBalanceResponseEntity;
import com.zalnoza.app.study.event.PayResultEvent;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.component.dialog.PaySelectCouponDialogBuilder;
import com.zalnoza.component.dialog.SelectPayTypeDialogBuilder;
import com.zalnoza.component.function.payment.presenter.PayPresenter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zzhoujay.richtext.RichText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentPlatformActivity extends BaseDataBindingActivity<ActivityBalanceNewBinding, PayPresenter> {

    /**
     * Static, so it is shared by every instance and readable without a reference to the screen.
     * initData resets it to 0 and getOrderData sets it to the product price, even when an activity
     * price is what is displayed.
     */
    public static float orderPrice;

    private int goodsId;
    private int goodsType;
    /**
     * Starts as an empty list in getOrderData and is swapped for the coupon dialog's selection. It
     * stays null until getOrderData runs, and the submit and coupon clicks both read it.
     */
    private List<CreateOrderCouponResponseEntity.AvailableListBean> selectCouponList;

    private PaySelectCouponDialogBuilder paySelectCouponDialogBuilder;

    private SelectPayTypeDialogBuilder selectPayTypeDialogBuilder;

    /**
     * Built on the first tap of the coupon value and kept, so the coupon builder and its listener
     * are created only once per screen.
     */
    BaseBottomSheetDialog bottomSheetDialog;
    /**
     * Built once in initView from selectPayTypeDialogBuilder, so later setPayPrice, setBalance and
     * setOrderData calls reach the dialog that is shown.
     */
    BaseBottomSheetDialog bottomPayDialog;

    /**
     * Reads as -1 when the intent has no activity id.
     */
    private Integer activityId;
    /**
     * Stays null unless the intent carries the price as a string; non-null switches the screen to
     * the fixed activity price.
     */
    private BigDecimal activityPrice;

    private String goodsName;

    public PaymentPlatformActivity() {
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Registration lets paymentResult receive PayResultEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        RichText.initCacheDir(this);
        selectPayTypeDialogBuilder = new SelectPayTypeDialogBuilder(this);
        bottomPayDialog = selectPayTypeDialogBuilder.build();
    }

    @Override
    protected void initData() {
        orderPrice = 0f;
        goodsId = getIntent().getIntExtra("goodsId", -1);
        goodsType = getIntent().getIntExtra("goodsType", -1);
        activityId = getIntent().getIntExtra("activityId", -1);
        // The price arrives as a String (see toThis) and is parsed exactly, for example "9.90"
        // becomes 9.90. Text that is not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        if (getIntent().getStringExtra("activityPrice") != null) {
            String activityPriceStr = getIntent().getStringExtra("activityPrice");
            activityPrice = new BigDecimal(activityPriceStr);
        }

        // The presenter gets the ids before the three queries are started.
        mPresenter.goodsId = goodsId;
        mPresenter.goodsType = goodsType;
        // The coupon row is shown only when there is no activity price, so coupons cannot be
        // combined with it.
        hideOrVisibleCoupon(activityPrice == null);
        mPresenter.queryOrderData();
        mPresenter.queryCouponList();
        mPresenter.queryUserBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentResult(PayResultEvent event) {
        // On success the result screen opens with type and id. Otherwise a cancel action is
        // recorded and the order list is opened through startActivityFinish.
        if (event.isSuccess) {
            PaymentResultActivity.toThis(this, goodsType, goodsId);
        } else {
            mPresenter.addUserAction("结算台-取消支付", goodsName, "取消支付", goodsId);
            startActivityFinish(CourseOrderActivity.class);
        }
    }

    @Override
    protected PayPresenter bindPresenter() {
        return new PayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_new;
    }

    /**
     * Stores the order in the presenter, fills the title, expiry and price labels, and wires the
     * agreement and submit clicks. It also sets the cover image and the pay dialog's price and
     * order data. Each call resets the coupon selection.
     */
    public void getOrderData(BalanceResponseEntity.DataBean d) {
        mPresenter.orderData = d;
        goodsName = d.goodsName;
        binding.tvTime.setText("至" + d.expireTime);
        binding.title.setText(d.goodsName);
        selectCouponList = new ArrayList<>();
        if (activityPrice != null) {
            binding.tvProductPrice.setText(activityPrice.toString());
            binding.tvAllPriceValue.setText(getString(R.string.rmb) + activityPrice.toString());
        } else {
            // "#.##" keeps at most two decimals, drops trailing zeros and rounds half-even: 12.50
            // shows "12.5", 12.0 shows "12" and 9.999 shows "10".
            binding.tvProductPrice.setText(new DecimalFormat("#.##").format(d.productPrice) + "");
            binding.tvAllPriceValue.setText(getString(R.string.rmb) + new DecimalFormat("#.##").format(d.productPrice));

        }
        orderPrice = (float) d.productPrice;

        binding.tvRead2.setOnClickListener(v -> {
            // An empty contract gives a toast; otherwise the HTML opens in a bottom sheet.
            if (TextUtils.isEmpty(d.contractHtml)) {
                toast("暂无购课协议,请联系客服");
                return;
            }
            CourseAgreementBottomDialogBuilder builder = new CourseAgreementBottomDialogBuilder(this, d.contractHtml);
            BaseBottomSheetDialog dialog = builder.build();
            dialog.show();
        });
        // The agreement link, its text and the checkbox are visible only for goods types 1 through
        // 5.
        boolean isOpen = 1 == goodsType
                || 2 == goodsType
                || 3 == goodsType
                || 4 == goodsType
                || 5 == goodsType;
        binding.tvRead2.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        binding.tvRead.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        binding.cbAgree.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (activityPrice != null) {
            binding.tvFinalPayPrice.setText(activityPrice.toString());
            binding.tvPrice.setText(activityPrice.toString());
        } else {
            // selectCouponList is empty at this point, so this is the presenter's price with no
            // coupons applied.
            binding.tvFinalPayPrice.setText(new DecimalFormat("#.##").format(mPresenter.getPayPrice(selectCouponList)) + "");
            binding.tvPrice.setText(getString(R.string.rmb) + new DecimalFormat("#.##").format(mPresenter.getPayPrice(selectCouponList)));
        }
        binding.tvSubmitOrder.setOnClickListener(v -> {
            // Submitting is refused until the agreement checkbox is ticked.
            if (!binding.cbAgree.isChecked()) {
                ToastUtils.show("请确认并勾选《购课协议》才可进行支付");
                return;
            }
            mPresenter.addUserAction("结算台-提交订单", d.goodsName, "提交订单", d.goodsId);
            // The pay dialog gets the current selection on every tap, because the coupon listener
            // can replace the list between taps.
            selectPayTypeDialogBuilder.setSelectCouponList(selectCouponList);
            selectPayTypeDialogBuilder.setSubmitListener(payView -> {
                mPresenter.addUserAction("结算台-确定支付", d.goodsName, "确定支付", d.goodsId);
            });
            bottomPayDialog.show();
            // The user coupon ids are joined with commas and the trailing comma is cut. Ids 5 and
            // 8 give "5,8," and then "5,8"; no coupons gives "".
            String couponIds = "";
            for (int i = 0; i < selectCouponList.size(); i++) {
                couponIds = couponIds + selectCouponList.get(i).getUserCouponId() + ",";
            }
            if (!TextUtils.isEmpty(couponIds)) {
                couponIds = couponIds.substring(0, couponIds.lastIndexOf(","));
            }
            UmengEventHelper.Builder(getActivity(), "Mine_Coupons_Settlement", true, false)
                    .flowPutData("productType", goodsType + "")
                    .flowPutData("productId", goodsId + "")
                    .flowPutData("productName", d.goodsName)
                    .flowPutData("couponsId", couponIds)
                    .sendEvent();
        });

        //显示封面
        int placeHolderDrawableId = R.drawable.ic_default_specific;
        // Goods types 6 and 7 use the question placeholder; every other type uses the default one,
        // both while loading and on error.
        if (goodsType == 7 || goodsType == 6) {
            placeHolderDrawableId = R.drawable.ic_default_question;
        }
        Glide.with(this)
                .load(d.posterKey)
                .placeholder(placeHolderDrawableId)
                .error(placeHolderDrawableId)
                .into(binding.ivIcon);
        // The starting pay price is the activity price or the full product price. The coupon
        // listener later overwrites it with the coupon-reduced price.
        selectPayTypeDialogBuilder.setPayPrice(activityPrice != null ? activityPrice.doubleValue() : d.productPrice);
        selectPayTypeDialogBuilder.setOrderData(goodsId, goodsType, activityId);
    }

    /**
     * Sets the coupon row's label from the number of available coupons and wires its click to a
     * lazily built selection dialog.
     */
    public void getCouponList(CreateOrderCouponResponseEntity data) {
        binding.tvCouponValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built from the data of the first tap only; later taps reuse it as
                // it is.
                if (bottomSheetDialog == null) {
                    paySelectCouponDialogBuilder = new PaySelectCouponDialogBuilder(PaymentPlatformActivity.this, data);
                    bottomSheetDialog = paySelectCouponDialogBuilder.build();
                    paySelectCouponDialogBuilder.setListener(list -> {
                        selectCouponList = list;
                        // Each new selection recomputes the payable price and pushes it to both
                        // the pay dialog and the two price labels, so they stay equal.
                        double payPrice = mPresenter.getPayPrice(selectCouponList);
                        selectPayTypeDialogBuilder.setPayPrice(payPrice);
                        binding.tvFinalPayPrice.setText(new DecimalFormat("#.##").format(payPrice));
                        binding.tvPrice.setText(getString(R.string.rmb) + new DecimalFormat("#.##").format(payPrice));
                        // With coupons chosen, the row shows their count and total discount; with
                        // none, it goes back to the available-count text.
                        if (selectCouponList.size() != 0) {
                            binding.tvSelectCouponNum.setVisibility(View.VISIBLE);
                            binding.tvSelectCouponNum.setText("已选" + selectCouponList.size() + "张优惠券");
                            binding.tvCouponValue.setText("-" + getString(R.string.rmb) + new DecimalFormat("#.##").format(mPresenter.getCouponPrice(selectCouponList)));
                        } else {
                            binding.tvSelectCouponNum.setVisibility(View.GONE);
                            binding.tvCouponValue.setText("可使用" + data.getAvailableList().size() + "张优惠券");
                        }
                    });
                }
                mPresenter.umengEvent(goodsType, "优惠券", goodsId);
                // The current selection is passed on every show.
                paySelectCouponDialogBuilder.show(selectCouponList);
            }
        });
        // A null or empty available list shows the no-coupon text instead of a count.
        if (data.getAvailableList() == null || data.getAvailableList().size() == 0) {
            binding.tvCouponValue.setText("暂无可用优惠券");
        } else {
            binding.tvCouponValue.setText("可使用" + data.getAvailableList().size() + "张优惠券");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with initCacheDir in initView.
        RichText.recycle();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The arrow becomes INVISIBLE rather than GONE, so it keeps its space in the layout while the
     * other coupon views collapse.
     */
    private void hideOrVisibleCoupon(boolean isVisible) {
        binding.tvCoupon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.tvCouponValue.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.ivArrow.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        binding.vDivider4.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens checkout without an activity, so initData reads activityId as -1 and leaves
     * activityPrice null.
     */
    public static void toThis(BaseActivity myActivity, int goodsId, int goodsType) {
        Intent intent = new Intent(myActivity, PaymentPlatformActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsType", goodsType);
        myActivity.startActivity(intent);
    }

    public static void toThis(BaseActivity myActivity, int goodsId, int goodsType, Integer activityId, BigDecimal activityPrice) {
        Intent intent = new Intent(myActivity, PaymentPlatformActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("activityId", activityId);
        // initData reads the price back as a String
        intent.putExtra("activityPrice", activityPrice == null ? null : activityPrice.toString());
        myActivity.startActivity(intent);
    }

    @Override
    public String getTitleString() {
        return "结算台";
    }

    /**
     * Only the balance amount is used; it goes straight to the pay-type dialog.
     */
    public void getBalance(UserBalanceResponseEntity.DataBean d) {
        selectPayTypeDialogBuilder.setBalance(d.balanceAmount);
    }
}
