// Stand-in for the Aliyun player demo module (utils.download.AliyunDownloadMediaInfo): one download of the old
// download manager.
package com.aliyun.vodplayerview.utils.download;

import com.aliyun.player.source.VidSts;

public class AliyunDownloadMediaInfo {
    public enum Status {Idle, Prepare, Wait, Start, Stop, Complete, Error, Delete}

    private final VidSts vidSts;
    private volatile Status status = Status.Idle;
    private String savePath;
    private long size;

    public AliyunDownloadMediaInfo(VidSts vidSts) {
        this.vidSts = vidSts;
    }

    public String getVid() {
        return vidSts.getVid();
    }

    public String getTitle() {
        return vidSts.getTitle();
    }

    public VidSts getVidSts() {
        return vidSts;
    }

    public Status getStatus() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public String getSavePath() {
        return savePath;
    }

    void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getSize() {
        return size;
    }

    void setSize(long size) {
        this.size = size;
    }
}
