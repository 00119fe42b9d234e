/*
 * Applies the font-scale factor stored under CURRENT_TEXT_SIZE_PERCENT (default 1) to a whole
 * activity's resources or to single TextViews, and fake-bolds text through the paint.
 */
package com.zalnoza.component.helper;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.zalnoza.app.study.helper.SPHelper;

public class TextHelper {
    public static void setAppTextSize(Activity act){
        Configuration newConfig = act.getResources().getConfiguration();
        newConfig.fontScale = SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT",1);
        //获取实际window的显示
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // scaledDensity drives sp-to-pixel conversion: fontScale 1.2 with density 3 gives 3.6, so
        // 14sp renders at 50.4 px.
        metrics.scaledDensity = newConfig.fontScale * metrics.density;
        act.getResources().updateConfiguration(newConfig,metrics);
    }

    public static void resizeText(TextView... tvs){
        float percent = SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT",1);
        for (TextView tv : tvs) {
            float currentTextSize = tv.getTextSize();
            // The factor multiplies the current pixel size, so two calls on one view compound it:
            // 20 px at 1.2 becomes 24, then 28.8.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,currentTextSize*percent);
        }
    }

    public static void setTextBold(TextView... tvs) {
        for (TextView tv : tvs) {
            tv.getPaint().setFakeBoldText(true);
        }
    }
}
