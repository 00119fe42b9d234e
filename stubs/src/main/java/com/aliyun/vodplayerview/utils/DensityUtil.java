// Stand-in for the Aliyun player demo module (utils.DensityUtil): dp to pixels.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {}

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
