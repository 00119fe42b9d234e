// Stand-in for the Aliyun downloader SDK (AliDownloaderFactory): makes downloaders and deletes their files.
package com.aliyun.downloader;

import android.content.Context;

import java.io.File;

public final class AliDownloaderFactory {
    private AliDownloaderFactory() {}

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }

    /** Deletes <saveDir>/<vid>_<track>.<suffix>: 0 when deleted, 11 when there is no such file, 12 when it stays. */
    public static int deleteFile(String saveDir, String vid, String suffix, int trackIndex) {
        File file = new File(saveDir, vid + "_" + trackIndex + "." + (suffix == null || suffix.isEmpty() ? "mp4" : suffix));
        if (!file.isFile()) return 11;
        return file.delete() ? 0 : 12;
    }
}
