/*
 * Receives payment results from the WeChat open SDK, posts them as PayResultEvent on the EventBus
 * and then closes. onCreate builds the api and hands it the launching intent, and onNewIntent
 * hands later intents to the same api. The SDK then calls onResp, which reports the result and
 * finishes the activity.
 */
package com.zalnoza.app.study.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @message：微信支付wxapi
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Depends on api having been built in onCreate. Calling setIntent first keeps getIntent in
        // step with the intent being handled.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        /*
         * 第三方应用发送到微信以请求微信客户端对第三方应用提供服务，渲染onReq方法，检测到微信发来的请求，处理完成做相应的响应
         */
    }

    @Override
    public void onResp(BaseResp baseResp) {
        /*
         * 微信向第三方应用发送消息，第三方应用设置onResp方法
         */
        if (baseResp.errCode == 0) {
            EventBus.getDefault().post(new PayResultEvent(true));
        }//支付失败
        else if (-1 == baseResp.errCode) {
            // A code of -1 shows a general failure toast and -2 a cancel toast, and both post
            // false.
            ToastUtils.show("支付失败，请您稍后再试。");
            EventBus.getDefault().post(new PayResultEvent(false));
        }//取消支付
        else if (-2 == baseResp.errCode) {
            ToastUtils.show("支付失败，支付取消。");
            EventBus.getDefault().post(new PayResultEvent(false));
        }
        // Runs for every code, so any code other than 0, -1 or -2 closes the screen without
        // posting an event.
        finish();
    }

}
