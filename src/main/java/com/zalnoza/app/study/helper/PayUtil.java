/*
 * Runs the client side of WeChat and Alipay payments. wxPay fills a PayReq from server-supplied
 * fields and sends it through the WeChat API. aliPay runs the Alipay PayTask on a worker thread
 * and returns its result map and the record id through a static Handler. A 9000 status then
 * triggers checkAliPayResult, which asks the server whether the record was paid and posts a
 * PayResultEvent to match.
 */
package com.zalnoza.app.study.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.WxPayRespEntity;
import com.zalnoza.app.study.entity.third.AliPayAuthResult;
import com.zalnoza.app.study.entity.third.AliPayResult;
import com.zalnoza.app.study.event.PayResultEvent;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付工具类
 */
public class PayUtil {

    /**
     * 阿里支付标识
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * These are the what values carried by mHandler messages: SDK_PAY_FLAG marks a pay result map,
     * and this flag marks an auth result map.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 微信支付方法
     *
     * @param mContext
     * @param payBean
     */
    public static void wxPay(Context mContext, WxPayRespEntity payBean) {
        // 创建支付请求对象
        PayReq req = new PayReq();
        // Each field is copied unchanged from the server's payment data.
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.packageValue = payBean.getPackageValue();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.sign = payBean.getSign();
        // The API is created and registered with the app id on every call, before sendReq. The
        // payment outcome is not returned to this method.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WX_APP_ID");
        // 向微信发起支付请求
        api.sendReq(req);
    }


    /**
     * 阿里支付方法
     *
     * @param activity
     * @param payInfo
     * @param recordId
     */
    public static void aliPay(Activity activity, String payInfo, final int recordId) {
        // payV2 blocks until the payment screen returns, so it runs on a new thread and the result
        // is handed back through mHandler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // recordId travels in arg1 so the handler can ask the server about this payment.
                msg.arg1 = recordId;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created when PayUtil is first loaded, so messages are handled on the Looper of that thread;
     * the payment thread only posts to it.
     */
    private static Handler mHandler = new Handler() {
        //这里是不会造成内存泄露的，因为里面并没有用到Activity
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A 9000 status alone does not post success; the server check decides the
                        // final event.
                        checkAliPayResult(msg.arg1);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        EventBus.getDefault().post(new PayResultEvent(false));
                        // Any other status posts a failure and shows the result text from the map.
                        ToastUtils.show(resultInfo);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayAuthResult authResult = new AliPayAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功，暂不处理
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 查询支付宝支付结果
     *
     * @param recordId 记录id
     */
    public static void checkAliPayResult(int recordId) {

        // recordId is appended to the path. For code 1, data is expected to say whether the record
        // is paid.
        RxHttpConfig.get("/common/pay/ali/result/" + recordId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    CommonResponseEntity commonResponseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                    if (commonResponseEntity != null) {
                        switch (commonResponseEntity.code) {
                            case 1:
                                // The cast unboxes data, so it must arrive as a Boolean. True
                                // posts success; false shows a toast and posts failure.
                                boolean isPay = (boolean) commonResponseEntity.data;
                                if (isPay) {
                                    EventBus.getDefault().post(new PayResultEvent(true));
                                } else {
                                    ToastUtils.show("支付失败");
                                    EventBus.getDefault().post(new PayResultEvent(false));
                                }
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

            // Request errors post no event, so listeners receive no result for this payment.
            @Override
            public void onError(Throwable e) {
            }
        });

    }

}
