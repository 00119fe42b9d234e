// Stand-in for the Aliyun player demo module (utils.download.StorageUtil): free space in KB and its limits.
package com.aliyun.vodplayerview.utils.download;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class StorageUtil {
    /** KB below which no download may start */
    public static final long MIN_STORAGE_SIZE = 200 * 1024;
    /** KB that must stay free after a download */
    public static final long MINIST_STORAGE_SIZE = 50 * 1024;

    private StorageUtil() {}

    private static long availableKb(File dir) {
        try {
            return new StatFs(dir.getPath()).getAvailableBytes() / 1024;
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static boolean isExternalMemoryPath(String path) {
        return path != null && path.startsWith(Environment.getExternalStorageDirectory().getPath());
    }

    public static long getAvailableExternalMemorySize() {
        return availableKb(Environment.getExternalStorageDirectory());
    }

    public static long getAvailableInternalMemorySize() {
        return availableKb(Environment.getDataDirectory());
    }
}
