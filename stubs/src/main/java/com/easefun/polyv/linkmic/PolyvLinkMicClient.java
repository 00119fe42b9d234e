// Stand-in for the Polyv live-class SDK (linkmic.PolyvLinkMicClient): the co-host microphone client's keys; no service is reached.
package com.easefun.polyv.linkmic;

public final class PolyvLinkMicClient {
    private static final PolyvLinkMicClient INSTANCE = new PolyvLinkMicClient();

    private PolyvLinkMicClient() {}

    public static PolyvLinkMicClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
    }
}
