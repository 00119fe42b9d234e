/*
 * Measures and empties the app's internal and external cache directories, recursing through
 * subfolders. The directories themselves are kept; only their contents are deleted.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存（内部与外部 cache 目录）的统计与清理
 */
public class CacheHelper {

    private final Context mContext;

    private CacheHelper(Context context) {
        // Keeps the application context so that an activity passed in is not held.
        mContext = context.getApplicationContext();
    }

    public static CacheHelper creatInstence(Context context) {
        return new CacheHelper(context);
    }

    /**
     * 缓存总大小，如 0KB、12.30MB
     */
    public String getAllCacheSize() {
        return ConvertUtils.formatVolume(getSize(mContext.getCacheDir()) + getSize(mContext.getExternalCacheDir()));
    }

    public void clearAppCache() {
        deleteContent(mContext.getCacheDir());
        deleteContent(mContext.getExternalCacheDir());
    }

    private static long getSize(File file) {
        // A missing external cache directory (null) or a missing file counts as 0 bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static void deleteContent(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied first, since File.delete cannot remove a non-empty
                // directory.
                deleteContent(child);
            }
            child.delete();
        }
    }
}
