/*
 * Static helpers that wrap a String in a new SpannableString and apply one styling span, or size
 * and colour together, over the half-open range [start, end). Each call starts again from plain
 * text, so styles from separate calls do not combine; add further spans to the returned object
 * instead.
 */
package com.zalnoza.app.study.helper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

public class SpanStringHelper {
    //改变字体大小，前闭后开
    public static SpannableString setTextSize(String targetText, int start, int end, int sizeByPx) {
        SpannableString resultText = new SpannableString(targetText);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(sizeByPx);
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge unstyled; a start or end
        // outside the text, or an end before start, makes setSpan throw. Example: "原价99" with 2
        // and 4 styles only "99".
        resultText.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }
    //改变字体颜色，前闭后开
    public static SpannableString setTextColor(String targetText, int start, int end, int color) {
        SpannableString resultText = new SpannableString(targetText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        resultText.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }
    //改变字体大小和颜色，前闭后开
    public static SpannableString setTextSizeAndColor(String targetText, int start, int end, int sizeByPx, int color) {
        SpannableString resultText = new SpannableString(targetText);
        // AbsoluteSizeSpan's int constructor takes pixels, so dp or sp values must be converted
        // before calling.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(sizeByPx);
        resultText.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        resultText.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }
    //改变字体样式
    public static SpannableString setTextStyle(String targetText, int start, int end, int style) {
        SpannableString resultText = new SpannableString(targetText);
        // style takes Typeface constants such as BOLD or ITALIC.
        StyleSpan styleSpan = new StyleSpan(style);
        resultText.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    public static SpannableString setTextUnderLine(String targetText, int start, int end) {
        SpannableString resultText = new SpannableString(targetText);
        UnderlineSpan styleSpan = new UnderlineSpan();
        resultText.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    public static SpannableString setTextDeleteLine(String targetText, int start, int end) {
        SpannableString resultText = new SpannableString(targetText);
        StrikethroughSpan styleSpan = new StrikethroughSpan();
        resultText.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }
};
