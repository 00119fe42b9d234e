// Stand-in for the Polyv live-class SDK (businesssdk.vodplayer.PolyvVodSDKClient): the replay client's keys; no service is reached.
package com.easefun.polyv.businesssdk.vodplayer;

public final class PolyvVodSDKClient {
    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();

    private PolyvVodSDKClient() {}

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
    }
}
