/*
 * Starts three payment flows for an order. Two ask the server for WeChat or Alipay payment
 * parameters and hand them to PayUtil, which opens the payment app; the third pays from the
 * balance directly. Each server reply is parsed with GsonHelper and branched on its code: 1
 * continues the flow, 14004 posts a failed PayResultEvent without a toast, and any other code
 * shows the server message and posts a failure. Results reach the rest of the app through
 * EventBus, and the cancel listener, where one is given, is called only on request errors.
 */
package com.zalnoza.app.study.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.entity.request.AliPayRequestEntity;
import com.zalnoza.app.study.entity.request.WxPayRequestEntity;
import com.zalnoza.app.study.entity.response.AliPayResponseEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.WxPayRespEntity;
import com.zalnoza.app.study.entity.response.WxPayResponseEntity;
import com.zalnoza.app.study.event.PayResultEvent;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import org.greenrobot.eventbus.EventBus;

public class PayHelper {

    /**
     * 微信支付方法
     */
    public static void wxPay(Context context, String orderId, OnCancelPayListener cancelPayListener) {
        WxPayRequestEntity wxPayRequestEntity = new WxPayRequestEntity();
        wxPayRequestEntity.orderId = orderId;
        wxPayRequestEntity.terminalType = 3;
        RxHttpConfig.post(wxPayRequestEntity, "/app/order/pay/query/wx", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, or one that fails to parse, ends the flow with no event and no
                // toast.
                if (!TextUtils.isEmpty(result)) {
                    WxPayResponseEntity wxPayResponseEntity = GsonHelper.toBean(result, WxPayResponseEntity.class);
                    if (wxPayResponseEntity != null) {
                        switch (wxPayResponseEntity.code) {
                            case 1:
                                // Copies the server's payData into the bean PayUtil expects, one
                                // field at a time; packageX maps to packageValue. No success event
                                // is posted on this path.
                                WxPayRespEntity payBean = new WxPayRespEntity();
                                payBean.setAppid(wxPayResponseEntity.data.payData.appid);
                                payBean.setSign(wxPayResponseEntity.data.payData.sign);
                                payBean.setNoncestr(wxPayResponseEntity.data.payData.noncestr);
                                payBean.setPackageValue(wxPayResponseEntity.data.payData.packageX);
                                payBean.setPartnerid(wxPayResponseEntity.data.payData.partnerid);
                                payBean.setPrepayid(wxPayResponseEntity.data.payData.prepayid);
                                payBean.setTimestamp(wxPayResponseEntity.data.payData.timestamp);
                                PayUtil.wxPay(context, payBean);
                                break;
                            case 14004:
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                            default:
                                ToastUtils.show(wxPayResponseEntity.msg);
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                // A request failure calls cancelPay before the toast. No PayResultEvent is posted
                // on this path.
                if (cancelPayListener != null) {
                    cancelPayListener.cancelPay();
                }

                ToastUtils.show("微信支付" + e.getMessage());

            }
        });
    }


    /**
     * 阿里支付
     */
    public static void aliPay(Activity activity, String orderId, OnCancelPayListener cancelPayListener) {
        AliPayRequestEntity aliPayRequestEntity = new AliPayRequestEntity();
        aliPayRequestEntity.orderId = orderId;
        aliPayRequestEntity.sceneType = "app";

        RxHttpConfig.post(aliPayRequestEntity, "/app/order/pay/query/aliPay", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AliPayResponseEntity aliPayResponseEntity = GsonHelper.toBean(result, AliPayResponseEntity.class);
                    if (aliPayResponseEntity != null) {
                        switch (aliPayResponseEntity.code) {
                            case 1:
                                // The signed order string and the record id go to PayUtil.aliPay.
                                // It runs the Alipay payment and then checks the record with the
                                // server before reporting success.
                                PayUtil.aliPay(activity, aliPayResponseEntity.data.result, aliPayResponseEntity.data.recordId);
                                break;
                            case 14004:
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                            default:
                                ToastUtils.show(aliPayResponseEntity.msg);
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (cancelPayListener != null) {
                    cancelPayListener.cancelPay();
                }
                ToastUtils.show("支付宝支付" + e.getMessage());
            }
        });
    }

    /**
     * 余额支付
     */
    public static void balancePay(String orderId) {
        // The order id is appended to the path exactly as given.
        RxHttpConfig.get("/app/order/pay/balance/" + orderId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    CommonResponseEntity commonResponseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                    if (commonResponseEntity != null) {
                        switch (commonResponseEntity.code) {
                            case 1:
                                // Code 1 posts success directly; unlike the other two flows, there
                                // is no payment-app step.
                                EventBus.getDefault().post(new PayResultEvent(true));
                                break;
                            case 14004:
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                            default:
                                ToastUtils.show(commonResponseEntity.msg);
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only show a toast; no PayResultEvent is posted.
                ToastUtils.show("余额支付" + e.getMessage());
            }
        });
    }


    /**
     * This is an instance field; the static pay methods use their own parameter, not this field.
     */
    private OnCancelPayListener cancelPayListener;

    public OnCancelPayListener getCancelPayListener() {
        return cancelPayListener;
    }

    public void setCancelPayListener(OnCancelPayListener cancelPayListener) {
        this.cancelPayListener = cancelPayListener;
    }

    public interface OnCancelPayListener {
        void cancelPay();
    }
}
