// Stand-in for the Aliyun player SDK (AliPlayerGlobalSettings): global network settings of the native player.
package com.aliyun.player;

public final class AliPlayerGlobalSettings {
    private AliPlayerGlobalSettings() {}

    public static void setUseHttp2(boolean use) {
    }
}
