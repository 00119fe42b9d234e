// Stand-in for the Polyv live-class SDK (cloudclass.config.PolyvVClassGlobalConfig): settings shared by the live-class screens.
package com.easefun.polyv.cloudclass.config;

public final class PolyvVClassGlobalConfig {
    public static String userId;
    public static boolean IS_VCLASS;

    private PolyvVClassGlobalConfig() {}
}
