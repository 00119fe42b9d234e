// Stand-in for Umeng share (PlatformConfig): the app keys of the platforms; kept, as no platform app is reached.
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {}

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
