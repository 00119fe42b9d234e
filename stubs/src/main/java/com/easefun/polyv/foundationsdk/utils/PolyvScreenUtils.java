// Stand-in for the Polyv live-class SDK (foundationsdk.utils.PolyvScreenUtils): the height that keeps a ratio to the screen width.
package com.easefun.polyv.foundationsdk.utils;

import android.content.Context;

public final class PolyvScreenUtils {
    private PolyvScreenUtils() {}

    public static int generateHeightByRatio(Context context, float ratio) {
        return (int) (context.getResources().getDisplayMetrics().widthPixels * ratio);
    }
}
