// Stand-in for Umeng analytics setup (com.umeng.umsdk:common). The served jars (9.3.8 to 9.5.4) carry Java 7 class
// files stripped of their stack-map frames, which no verifying JVM loads (VerifyError), and an analytics service is
// not rebuilt here: the calls are accepted and nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {}

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setProcessEvent(boolean enabled) {
    }
}
