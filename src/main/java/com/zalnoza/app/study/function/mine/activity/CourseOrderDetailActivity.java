/*
 * Shows one course order fetched from the server by the "orderId" passed in the intent, and lets
 * the user act on it according to its stage and status: pay, cancel, apply for a refund or
 * withdraw a refund request. getData loads the order and hands its data to configData, which fills
 * the views, picks the header art and text, starts a payment countdown when the order is unpaid,
 * and attaches click handlers for the actions that branch allows. Each action sends a request
 * through RxHttpConfig. On success it calls getData again and sets result code 10003, so the page
 * redraws from fresh server data. Paying opens a pay-type sheet fed by a balance query. A
 * PayResultEvent arriving over EventBus triggers the same reload. Request handles, the countdown
 * timer and the EventBus registration are released in onStop and onDestroy.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.RefundDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.request.CancelOrderRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.CourseOrderDetailResponseEntity;
import com.zalnoza.app.study.entity.response.UserBalanceResponseEntity;
import com.zalnoza.app.study.event.PayResultEvent;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.dialog.SelectPayTypeDialogBuilder;
import com.zalnoza.component.function.payment.activity.PaymentResultActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the views bound by ButterKnife and the state shared between the load path and the action
 * paths: the order id, the handle of each request kind, one loading dialog, the countdown timer
 * and the refund dialog builder.
 */
public class CourseOrderDetailActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_course_cover)
    ImageView ivCourseCover;
    @BindView(R.id.iv_upgrade)
    android.widget.ImageView ivUpgrade;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView6)
    TextView textView6;
    /**
     * Read once in initData and reused by every request path and by each analytics event as the
     * order key.
     */
    String mOrderId;

    /**
     * Each field keeps only the newest request of its kind, so issuing the same request again
     * overwrites the handle. onStop cancels whichever handles are held when the activity is
     * finishing.
     */
    private Disposable mGetDataDisposable;
    private Disposable mRefundDisposable;
    private Disposable mCancelOrderDisposable;
    private Disposable mCancelRefundDisposable;

    /**
     * One loading dialog is shared by the balance query and the three post requests. Whichever
     * request starts first creates it lazily, and later requests reuse it.
     */
    private BaseDialog mLoadingDialog;

    /**
     * Set to true when either pending-payment branch creates mCountDownTimer, and never set back
     * to false. onDestroy reads it to know that a timer object exists before cancelling it.
     */
    private boolean isCountDownStart;

    /**
     * Replaced on each configData pass that reaches a pending branch. configData cancels the old
     * one first, so at most one timer writes to tvDesc.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Kept in a field so refund's onEnd can close the dialog that started the request, once the
     * request is over.
     */
    private RefundDialog.Builder refundDialogBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_detail;
    }

    @Override
    protected void initView() {
        // Registering with EventBus here lets paymentResult receive pay outcomes while this page
        // is alive. The matching unregister is in onDestroy.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        //注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Loading only runs when an intent is present. mOrderId must be set before getData,
        // because getData builds the request path from it.
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("orderId");
            getData();
        }
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, so it simply finishes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are left running through a plain stop, for example while another screen covers
        // this one. They are cancelled only when the activity is really going away, so their
        // callbacks stop touching its views.
        if (isFinishing()) {
            RxHttpConfig.cancel(mCancelRefundDisposable);
            RxHttpConfig.cancel(mCancelOrderDisposable);
            RxHttpConfig.cancel(mRefundDisposable);
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mQueryBalanceDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        //解除事件总线注册
        EventBus.getDefault().unregister(this);
        //取消计时器
        if (isCountDownStart) {
            // The flag guarantees that mCountDownTimer was created. Cancelling it stops further
            // onTick calls after the views are gone.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    private void getData() {
        // A silent load: no dialog listener is passed, so no loading dialog appears. The path
        // embeds the order id, e.g. "/app/order/" + "A1" gives "/app/order/A1".
        mGetDataDisposable = RxHttpConfig.get(
                "/app/order/" + mOrderId,
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        // An empty body, a body Gson cannot map, or a null data field all leave
                        // the page unchanged.
                        if (!TextUtils.isEmpty(result)) {
                            CourseOrderDetailResponseEntity responseEntity = GsonHelper.toBean(
                                    result,
                                    CourseOrderDetailResponseEntity.class
                            );
                            if (responseEntity != null) {
                                // Code 1 is success, 14004 routes to the login screen, and any
                                // other code shows the server's msg as a toast. The action
                                // requests and the balance query use the same convention.
                                switch (responseEntity.code) {
                                    case 1:
                                        if (responseEntity.data != null) {
                                            configData(responseEntity.data);
                                        }
                                        break;
                                    case 14004:
                                        goToLogin();
                                        break;
                                    default:
                                        toast(responseEntity.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }
        );
    }

    private void configData(CourseOrderDetailResponseEntity.DataBean data) {
        //页面刷新时停止上一次的倒计时
        if (mCountDownTimer != null) {
            // configData runs again after every successful action and every payment event. Without
            // this cancel, an older timer would keep overwriting tvDesc alongside the new one.
            mCountDownTimer.cancel();
        }

        //优惠券
        if (data.couponPrice != 0) {
            tvCoupon.setVisibility(View.VISIBLE);
            tvCouponValue.setVisibility(View.VISIBLE);
            tvCouponValue.setText("-" + getString(R.string.rmb) + data.couponPrice);
        }

        // The title comes from the status code alone, e.g. status 20 gives "已支付". An unknown
        // status gives an empty title.
        tvTitle.setText(parseOrderStatus(data.orderStatus));

        // The refund time and reason rows (with textView5 and textView2) and the pay button start
        // hidden on every pass. Only the branches below turn them back on.
        textView5.setVisibility(View.GONE);
        tvRefundTime.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        tvRefundReason.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        // The cover picture depends on orderType only. A type outside 1 to 8 leaves the image that
        // was there before.
        switch (data.orderType) {
            case 1:
            case 2:
                ivCourseCover.setImageResource(R.drawable.ic_17);
                break;
            case 3:
            case 5:
                ivCourseCover.setImageResource(R.drawable.ic_91);
                break;
            case 4:
                ivCourseCover.setImageResource(R.drawable.ic_92);
                break;
            case 6:
            case 7:
            case 8:
                ivCourseCover.setImageResource(R.drawable.ic_18);
                break;
            default:
                break;
        }
        // Only the first item of itemList feeds the name, description and price.
        tvCourseName.setText(data.itemList.get(0).goodsName);
        tvCourseDesc.setText(data.itemList.get(0).goodsDesc);
        // The price is stored in mPayment because queryUserBalance later passes it to the pay-type
        // sheet. For example, 99.5 is shown as "¥99.50".
        mPayment = data.itemList.get(0).actualTotalSalePrice;
        tvPrice.setText("¥" + String.format("%.2f", mPayment));
        tvOrderNumber.setText(data.orderId);
        tvPayMode.setText(parsePayType(data.paymentType));
        tvPayTime.setText(data.createTime);

        // The upgrade badge shows when the stage is 93 or orderTransactionType is 2, and is hidden
        // otherwise.
        if (data.orderStage == 93) {
            ivUpgrade.setVisibility(View.VISIBLE);
        } else {
            if (data.orderTransactionType == 2) {
                ivUpgrade.setVisibility(View.VISIBLE);
            } else {
                ivUpgrade.setVisibility(View.GONE);
            }
        }

        //根据状态显示内容
        if (data.orderStage == 10 && data.orderStatus == 10) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_dzf);
            // remain is milliseconds left until payEndTime. If the time fails to parse,
            // transformTime returns 0, remain becomes hugely negative, and parseTime shows
            // "00:00:00".
            long payEndTime = transformTime(data.payEndTime);
            long remain = payEndTime - System.currentTimeMillis();
            tvDesc.setText("剩余" + parseTime(remain) + "自动关闭");
            // The timer ticks every 1000 ms and rewrites the same "剩余…自动关闭" text. When it runs out
            // it asks the user to refresh; it does not reload the order itself.
            mCountDownTimer = new CountDownTimer(remain, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvDesc == null) {
                        return;
                    }
                    tvDesc.setText("剩余" + parseTime(millisUntilFinished) + "自动关闭");
                }

                @Override
                public void onFinish() {
                    if (tvDesc != null) {
                        tvDesc.setText("该订单已关闭, 请重新刷新页面");
                    }
                }
            }.start();
            isCountDownStart = true;
            tvPay.setVisibility(View.VISIBLE);
            // For buyChannelType 2 or 21 both action buttons are hidden, so neither payment nor
            // cancellation can start from this page.
            if (data.buyChannelType == 2 || data.buyChannelType == 21) {
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            } else {
                // Paying begins with a balance query. The pay-type sheet opens only after that
                // query succeeds, and it uses the mPayment set above.
                tvPay.setOnClickListener(v -> {
                    queryUserBalance();
                    UmengEventHelper.Builder(
                            getActivity(),
                            "Mine_Order_Pay",
                            true,
                            false
                    )
                            .flowPutData("orderId", mOrderId)
                            .sendEvent();
                });

                // Cancelling asks for confirmation first. cancelOrder and its analytics event run
                // only on confirm; dismissing the dialog does nothing.
                tvCancel.setOnClickListener(v -> {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("确认取消订单吗?")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    cancelOrder();
                                    UmengEventHelper.Builder(
                                            getActivity(),
                                            "Mine_Order_Cancel",
                                            true,
                                            false
                                    )
                                            .flowPutData("orderId", mOrderId)
                                            .sendEvent();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                });
            }
        } else if (data.orderStage == 15 && data.orderStatus == 10) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_dzf);
            long payEndTime = transformTime(data.payEndTime);
            long remain = payEndTime - System.currentTimeMillis();
            tvDesc.setText("待确认收款 剩余" + parseTime(remain) + "自动关闭");
            mCountDownTimer = new CountDownTimer(remain, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvDesc == null) {
                        return;
                    }
                    tvDesc.setText("待确认收款 剩余" + parseTime(millisUntilFinished) + "自动关闭");
                }

                @Override
                public void onFinish() {
                    if (tvDesc != null) {
                        tvDesc.setText("该订单已关闭, 请重新刷新页面");
                    }
                }
            }.start();
            isCountDownStart = true;
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else if (data.orderStatus == 0 && data.orderStage == 91) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_close);
            tvDesc.setText("已取消");
            tvCancel.setVisibility(View.GONE);
        } else if (data.orderStatus == 20 && data.orderStage == 50) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_dtk);
            tvDesc.setText("退款审核中");
            tvCancel.setText("撤销退款");
            // This loop takes the first operation whose type is 30 or 31 and shows its extraData
            // as the refund reason and its createTime as the refund time. If no entry matches, the
            // four refund views stay hidden. The same loop repeats in the refunded, approved and
            // rejected branches.
            for (int i = 0; i < data.operateList.size(); i++) {
                CourseOrderDetailResponseEntity.DataBean.OperateListBean operateListBean = data.operateList.get(i);
                if (operateListBean.operateType != 30
                        && operateListBean.operateType != 31) {
                    continue;
                }

                tvRefundReason.setText(operateListBean.extraData);
                tvRefundTime.setText(operateListBean.createTime);

                textView5.setVisibility(View.VISIBLE);
                tvRefundTime.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                tvRefundReason.setVisibility(View.VISIBLE);
                break;
            }
            // The same channel rule as the unpaid branch applies: for buyChannelType 2 or 21 the
            // withdraw button is hidden.
            if (data.buyChannelType == 2 || data.buyChannelType == 21) {
                tvCancel.setVisibility(View.GONE);
            } else {
                // Withdrawing also needs confirmation. cancelRefund and its analytics event run
                // only from onConfirm.
                tvCancel.setOnClickListener(v -> {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("撤销申请")
                            .setMessage("是否撤销退款申请?")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    cancelRefund();
                                    UmengEventHelper.Builder(
                                            getActivity(),
                                            "Mine_Order_CancelRefund",
                                            true,
                                            false
                                    )
                                            .flowPutData("orderId", mOrderId)
                                            .sendEvent();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                });
            }
        } else if (data.orderStatus == 0 && data.orderStage == 92) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_close);
            tvDesc.setText("退款成功");
            tvCancel.setVisibility(View.GONE);

            tvRefundPrice.setVisibility(View.VISIBLE);
            textView6.setVisibility(View.VISIBLE);

            for (int i = 0; i < data.operateList.size(); i++) {
                CourseOrderDetailResponseEntity.DataBean.OperateListBean operateListBean = data.operateList.get(i);
                if (operateListBean.operateType != 30
                        && operateListBean.operateType != 31) {
                    continue;
                }

                tvRefundReason.setText(operateListBean.extraData);
                tvRefundTime.setText(operateListBean.createTime);

                textView5.setVisibility(View.VISIBLE);
                tvRefundTime.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                tvRefundReason.setVisibility(View.VISIBLE);
                break;
            }
            // The refund amount is formatted to two decimals, e.g. 12.3 gives "¥12.30".
            tvRefundPrice.setText("¥" + String.format("%.2f", data.actualRefundAmount));
        } else if (data.orderStatus == 60 && data.orderStage == 93) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            tvDesc.setText("课程已换课");
            tvCancel.setVisibility(View.GONE);
        } else if (data.orderStatus == 20 && (data.orderStage == 51 || data.orderStage == 60)) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_dtk);
            tvDesc.setText("退款审核已通过，请耐心等待退款");

            tvCancel.setVisibility(View.GONE);

            for (int i = 0; i < data.operateList.size(); i++) {
                CourseOrderDetailResponseEntity.DataBean.OperateListBean operateListBean = data.operateList.get(i);
                if (operateListBean.operateType != 30
                        && operateListBean.operateType != 31) {
                    continue;
                }

                tvRefundReason.setText(operateListBean.extraData);
                tvRefundTime.setText(operateListBean.createTime);

                textView5.setVisibility(View.VISIBLE);
                tvRefundTime.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                tvRefundReason.setVisibility(View.VISIBLE);
                break;
            }
        } else if (data.orderStatus == 20 && !data.operateList.isEmpty() && data.operateList.get(0).operateType == 34) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            String refundReason = data.operateList.get(0).extraData;
            if (TextUtils.isEmpty(refundReason)) {
                tvDesc.setText("退款审核被驳回");
            } else {
                tvDesc.setText("退款审核被驳回，驳回原因：" + refundReason);
            }
            // After a rejection the button offers a new refund request, using the same dialog as
            // the plain paid branch.
            tvCancel.setText("退款");

            for (int i = 0; i < data.operateList.size(); i++) {
                CourseOrderDetailResponseEntity.DataBean.OperateListBean operateListBean = data.operateList.get(i);
                if (operateListBean.operateType != 30
                        && operateListBean.operateType != 31) {
                    continue;
                }

                tvRefundReason.setText(operateListBean.extraData);
                tvRefundTime.setText(operateListBean.createTime);

                textView5.setVisibility(View.VISIBLE);
                tvRefundTime.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                tvRefundReason.setVisibility(View.VISIBLE);
                break;
            }

            if (data.buyChannelType == 2 || data.buyChannelType == 21) {
                tvCancel.setVisibility(View.GONE);
            } else {
                // A new RefundDialog builder is made on each click and stored, so refund's onEnd
                // can dismiss the one currently shown.
                tvCancel.setOnClickListener(v -> {
                    refundDialogBuilder = new RefundDialog.Builder(getActivity())
                            .setOnClickListener(new RefundDialog.OnClickListener() {
                                @Override
                                public void onRefund(String refundReason) {
                                    // Both checks keep the dialog open and only toast. No request
                                    // is sent for an empty reason, or when the current time is
                                    // past applyRefundEndTime.
                                    if (TextUtils.isEmpty(refundReason)) {
                                        toast("请输入退款原因");
                                        return;
                                    }
                                    // The lambda captures the data from the configData pass that
                                    // attached it, so the deadline comes from that load. If the
                                    // deadline fails to parse it becomes 0, and every attempt is
                                    // refused as too late.
                                    if (System.currentTimeMillis() > transformTime(data.applyRefundEndTime)) {
                                        toast("已超过可申请退款的截止时间");
                                        return;
                                    }
                                    refund(refundReason);
                                    UmengEventHelper.Builder(
                                            getActivity(),
                                            "Mine_Order_ApplyRefund",
                                            true,
                                            false
                                    )
                                            .flowPutData("orderId", mOrderId)
                                            .sendEvent();
                                }
                            });
                    refundDialogBuilder.show();
                });
            }
        } else if (data.orderStage == 20 && data.orderStatus == 20) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            tvDesc.setText("");
            if (data.buyChannelType == 2 || data.buyChannelType == 21) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setText("退款");
                tvCancel.setOnClickListener(v -> {
                    refundDialogBuilder = new RefundDialog.Builder(getActivity())
                            .setOnClickListener(refundReason -> {
                                if (TextUtils.isEmpty(refundReason)) {
                                    toast("请输入退款原因");
                                    return;
                                }
                                if (System.currentTimeMillis() > transformTime(data.applyRefundEndTime)) {
                                    toast("已超过可申请退款的截止时间");
                                    return;
                                }
                                refund(refundReason);
                                UmengEventHelper.Builder(
                                        getActivity(),
                                        "Mine_Order_ApplyRefund",
                                        true,
                                        false
                                )
                                        .flowPutData("orderId", mOrderId)
                                        .sendEvent();
                            });
                    refundDialogBuilder.show();
                });
            }
        } else if (data.orderStage == 94 && data.orderStatus == 60) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            tvDesc.setText("已结课");
            tvCancel.setVisibility(View.GONE);
        } else if (data.orderStage == 90 && data.orderStatus == 60) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            tvDesc.setText("");
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.GONE);
            tvDesc.setText("");
        }
    }

    private String parseTime(long millis) {
        // Whole seconds are split into hours, minutes and seconds, each padded to two digits. For
        // example, 3,725,000 ms gives 3725 s, then hour 1 with 125 left, then minute 2 with 5
        // left, so the result is "01:02:05". An hour count of 100 or more is printed without
        // padding, e.g. "100:00:00".
        int time = (int) (millis / 1000);
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (3600 <= time) {
            hour = time / 3600;
            time = time - 3600 * hour;
        }
        if (60 <= time) {
            minute = time / 60;
            time = time - 60 * minute;
        }
        // A negative input fails every test above, so all parts stay 0 and the result is
        // "00:00:00". Expired deadlines display this way.
        if (0 <= time) {
            second = time;
        }
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    /**
     * 转换结束时间
     */
    final long transformTime(String time) {
        // 0 is the fallback when parsing fails, which includes a null or badly formatted string.
        // Callers then treat the deadline as long past.
        long endTime = 0;
        try {
            // The text must match "yyyy-MM-dd HH:mm:ss" exactly. It is read in the device's
            // default time zone before being turned into epoch milliseconds.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = dateFormat.parse(time);
            endTime = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    /**
     * Runs on the main thread because it touches views and starts an activity. Failed payments are
     * ignored. A success reloads the order, sets the same result code 10003 used by the other
     * actions, and opens PaymentResultActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentResult(PayResultEvent event) {
        if (event.isSuccess) {
            getData();
            setResult(10003);
            startActivity(PaymentResultActivity.class);
        }
    }

    /**
     * Handle of the latest balance query. onStop cancels it along with the other requests when
     * finishing.
     */
    private Disposable mQueryBalanceDisposable;
    /**
     * Set by configData from the first item's price and read when building the pay-type sheet.
     */
    private double mPayment;
    /**
     * Kept in a field so its own listener can dismiss it. It is assigned by create() before
     * show(), so the field is set before any button can be pressed.
     */
    BaseDialog cancelDialog;
    /**
     * Assigned from builder.build() before show(), so it is already set by the time the nested
     * cancel dialog can dismiss it.
     */
    private BaseBottomSheetDialog payDialog;

    /**
     * Unlike getData, this request passes a dialog listener, so the shared loading dialog covers
     * the wait. The pay-type sheet is built only inside the code-1 branch.
     */
    private void queryUserBalance() {
        mQueryBalanceDisposable = RxHttpConfig.get(
                "/app/user/balance",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            UserBalanceResponseEntity userBalanceResponseEntity = GsonHelper.toBean(
                                    result,
                                    UserBalanceResponseEntity.class
                            );
                            if (userBalanceResponseEntity != null) {
                                switch (userBalanceResponseEntity.code) {
                                    case 1:
                                        // The sheet receives the order id, the amount from
                                        // mPayment and the user's balanceAmount, letting it weigh
                                        // the balance against the price.
                                        SelectPayTypeDialogBuilder builder = new SelectPayTypeDialogBuilder(
                                                getActivity(),
                                                mOrderId,
                                                mPayment,
                                                userBalanceResponseEntity.data.balanceAmount
                                        );
                                        // Closing the pay sheet asks for confirmation first. The
                                        // dialog's confirm button means keep paying, and its
                                        // cancel button means give up.
                                        builder.setCancelListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                cancelDialog = new MessageDialog.Builder(getActivity())
                                                        .setMessage("是否放弃支付")
                                                        .setCancel("放弃支付")
                                                        .setConfirm("继续支付")
                                                        .setListener(new MessageDialog.OnListener() {

                                                            @Override
                                                            public void onConfirm(BaseDialog dialog) {
                                                                // "继续支付" is wired as confirm, so only the question
                                                                // closes and the pay sheet stays open.
                                                                cancelDialog.dismiss();
                                                            }

                                                            @Override
                                                            public void onCancel(BaseDialog dialog) {
                                                                // "放弃支付" is wired as cancel, so both the question
                                                                // and the pay sheet close.
                                                                cancelDialog.dismiss();
                                                                payDialog.dismiss();
                                                            }
                                                        })
                                                        .create();
                                                 cancelDialog.show();
                                            }
                                        });
                                        payDialog = builder.build();
                                        payDialog.show();
                                        break;
                                    case 14004:
                                        goToLogin();
                                        break;
                                    default:
                                        toast(userBalanceResponseEntity.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },
                new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        // The dialog is built on first use and reused afterwards. It is not shown
                        // once the activity is finishing, which avoids attaching a window to an
                        // activity on its way out.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Dismisses only when the dialog exists and is visible, so a request that
                        // started while finishing, and never showed it, is handled quietly.
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                }
        );
    }

    /**
     * 取消订单
     */
    final void cancelOrder() {
        // Only the order id is sent. The request body type is shared with refund and cancelRefund.
        CancelOrderRequestEntity cancelOrderRequestEntity = new CancelOrderRequestEntity();
        cancelOrderRequestEntity.orderId = mOrderId;

        mCancelOrderDisposable = RxHttpConfig.post(
                cancelOrderRequestEntity,
                "/app/order/cancel",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            CommonResponseEntity responseEntity = GsonHelper.toBean(
                                    result,
                                    CommonResponseEntity.class
                            );
                            if (responseEntity != null) {
                                switch (responseEntity.code) {
                                    // The page is reloaded rather than updated in place, so the
                                    // cancelled branch of configData draws the new state.
                                    case 1:
                                        toast("取消成功");
                                        getData();
                                        setResult(10003);
                                        break;
                                    case 14004:
                                        goToLogin();
                                        break;
                                    default:
                                        toast(responseEntity.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },
                new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                }
        );
    }

    /**
     * 申请退款
     */
    final void refund(String remark) {
        // remark carries the reason typed in RefundDialog, already checked to be non-empty by the
        // caller.
        CancelOrderRequestEntity cancelOrderRequestEntity = new CancelOrderRequestEntity();
        cancelOrderRequestEntity.orderId = mOrderId;
        cancelOrderRequestEntity.remark = remark;

        mRefundDisposable = RxHttpConfig.post(
                cancelOrderRequestEntity,
                "/app/order/refund/apply",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            CommonResponseEntity responseEntity = GsonHelper.toBean(
                                    result,
                                    CommonResponseEntity.class
                            );
                            if (responseEntity != null) {
                                switch (responseEntity.code) {
                                    case 1:
                                        // On success the order is reloaded, which should now land
                                        // in the refund-review branch, and result code 10003 is
                                        // set.
                                        toast("申请成功");
                                        getData();
                                        setResult(10003);
                                        break;
                                    case 14004:
                                        goToLogin();
                                        break;
                                    default:
                                        toast(responseEntity.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },
                new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        // The refund dialog is closed at the end of the request whatever the
                        // outcome, so an error code shows its toast after the dialog has gone.
                        if (refundDialogBuilder != null && refundDialogBuilder.isShowing()) {
                            refundDialogBuilder.dismiss();
                        }
                    }
                }
        );
    }

    /**
     * 取消退款
     */
    final void cancelRefund() {
        // Withdraws the pending refund for mOrderId. The reload on success lets configData pick
        // the branch for the order's new state.
        CancelOrderRequestEntity cancelOrderRequestEntity = new CancelOrderRequestEntity();
        cancelOrderRequestEntity.orderId = mOrderId;

        mCancelRefundDisposable = RxHttpConfig.post(
                cancelOrderRequestEntity,
                "/app/order/refund/cancel",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            CommonResponseEntity responseEntity = GsonHelper.toBean(
                                    result,
                                    CommonResponseEntity.class
                            );
                            if (responseEntity != null) {
                                switch (responseEntity.code) {
                                    case 1:
                                        toast("撤销退款成功");
                                        getData();
                                        setResult(10003);
                                        break;
                                    case 14004:
                                        goToLogin();
                                        break;
                                    default:
                                        toast(responseEntity.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },
                new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                }
        );
    }

    /**
     * 解析订单阶段
     */
    private String parseOrderStage(int stage) {
        // Maps stage codes to labels. Stages 51 and 60 share one label, and any unlisted stage
        // gives an empty string.
        switch (stage) {
            case 10:
                return "待支付";
            case 15:
                return "待确认收款";
            case 20:
                return "已支付";
            case 30:
                return "待发货";
            case 40:
                return "待收货";
            case 51:
            case 60:
                return "退款审核已通过，请耐心等待退款";
            case 80:
                return "待评价";
            case 50:
                return "退款审核中";
            case 90:
                return "已完成";
            case 91:
                return "已取消";
            case 92:
                return "退款成功";
            case 93:
                return "课程已换课";
            default:
                return "";
        }
    }

    /**
     * 解析订单状态
     */
    private String parseOrderStatus(int status) {
        // Maps status codes to the labels used for the page title. Any unlisted status gives an
        // empty string.
        switch (status) {
            case 0:
                return "交易关闭";
            case 10:
                return "待支付";
            case 20:
                return "已支付";
            case 30:
                return "待发货";
            case 40:
                return "待收货";
            case 50:
                return "待评价";
            case 60:
                return "已完成";
            default:
                return "";
        }
    }

    private String parseOrderType(int type) {
        // Maps orderType codes 1 to 8, the same range configData uses to choose the cover image,
        // to type labels. Anything else gives an empty string.
        switch (type) {
            case 1:
                return "视频课";
            case 2:
                return "直播课";
            case 3:
                return "课程班";
            case 4:
                return "面授班";
            case 5:
                return "课程计划";
            case 6:
                return "试卷";
            case 7:
                return "题库";
            case 8:
                return "图书";
            default:
                return "";
        }
    }

    private String parsePayType(int type) {
        // Maps paymentType to the label in the pay mode row. 0 means unpaid, and an unlisted type
        // gives an empty string.
        switch (type) {
            case 0:
                return "未支付";
            case 5:
                return "积分支付";
            case 8:
                return "余额支付";
            case 10:
                return "微信支付";
            case 15:
                return "支付宝";
            case 20:
                return "线下支付";
            case 21:
                return "其它支付";
            default:
                return "";
        }
    }
}
