// Stand-in for zzhoujay RichText: only the image cache folder the screens set up and release.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {
    private static File sCacheDir;

    private RichText() {}

    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }

    /** Empties the cache folder. */
    public static void recycle() {
        File[] files = sCacheDir == null ? null : sCacheDir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
    }
}
