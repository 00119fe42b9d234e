// Stand-in for the Aliyun player SDK (nativeclass.CacheConfig): the play cache settings (nothing is decoded or
// cached here).
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public int mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
