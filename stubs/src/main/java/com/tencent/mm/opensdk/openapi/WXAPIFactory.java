// Stand-in for the WeChat OpenSDK. WeChat Pay and mini programs run in the WeChat app, a billing and
// sign-in host that can't be had here, so the stand-in answers as a phone without WeChat: a request
// isn't sent (sendReq is false) and no payment is made. An answer reaches the app's entry activity only
// as an Intent whose "wx_resp_err_code" extra holds the code; nothing in the app sends one.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static final String EXTRA_ERR_CODE = "wx_resp_err_code";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
