// Stand-in for the Aliyun player demo module (listener.RefreshStsCallback): renews the STS credentials of a vid.
package com.aliyun.vodplayerview.listener;

import com.aliyun.player.source.VidSts;

public interface RefreshStsCallback {
    VidSts refreshSts(String vid, String quality, String format, String title, boolean encrypt);
}
