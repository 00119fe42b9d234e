// Stand-in for the Aliyun player SDK (nativeclass.PlayerConfig): network settings; mNetworkTimeout (ms)
// bounds the check of the media address.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
}
