// Stand-in for the Aliyun player SDK (nativeclass.TrackInfo): one downloadable rendition of a video.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private final int index;
    private final long vodFileSize;

    public TrackInfo(int index, long vodFileSize) {
        this.index = index;
        this.vodFileSize = vodFileSize;
    }

    public int getIndex() {
        return index;
    }

    /** bytes, 0 when the server does not say */
    public long getVodFileSize() {
        return vodFileSize;
    }
}
