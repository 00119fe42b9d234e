// Stand-in for Umeng analytics events (com.umeng.umsdk:common), see com.umeng.commonsdk.UMConfigure: the calls
// are accepted and nothing is collected or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {}

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> data) {
    }

    public static void onKillProcess(Context context) {
    }
}
