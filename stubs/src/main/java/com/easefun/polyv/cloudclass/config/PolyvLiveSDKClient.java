// Stand-in for the Polyv live-class SDK (cloudclass.config.PolyvLiveSDKClient): the live client's setup and keys; no service is reached.
package com.easefun.polyv.cloudclass.config;

import android.content.Context;

public final class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();

    private PolyvLiveSDKClient() {}

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
    }

    public void enableHttpDns(boolean enable) {
    }

    public void setAppIdSecret(String appId, String appSecret) {
    }
}
