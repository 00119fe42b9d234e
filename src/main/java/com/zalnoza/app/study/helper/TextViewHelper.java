/*
 * Static helpers that switch strike-through on and off for a TextView and build SpannableStrings
 * in which keywords of a content string are recoloured, and in some cases made clickable or
 * resized. Each styling method finds the keyword's first occurrence with indexOf, falls back to
 * index 0 when it is absent, and clamps the end to the content length. The clickable variants
 * append to the view's existing text, clear the highlight colour and install LinkMovementMethod,
 * without which ClickableSpan taps are not dispatched.
 */
package com.zalnoza.app.study.helper;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class TextViewHelper {
    public static void addDeleteLine(TextView tv) {
        // OR-ing keeps every other paint flag already on the view and adds only the strike-through
        // bit.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void removeDeleteLine(TextView tv) {
        // AND with the complement clears only the strike-through bit; on a view without
        // strike-through the flags stay unchanged.
        tv.setPaintFlags(tv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /**
     * Appends to whatever the view already shows rather than replacing it, so two calls show both
     * strings back to back. A null listener gives a coloured segment that is neither underlined
     * nor clickable.
     */
    public static void setTextViewContentStyle(final TextView tvTarget, String content, String str, final int colorRes, final View.OnClickListener onClickListener) {

        SpannableString spannableString = new SpannableString(content);
        int startIndex = content.indexOf(str);
        // When str is not found, up to the first str.length() characters of content are coloured
        // instead.
        startIndex = startIndex == -1 ? 0 : startIndex;

        // Clamping covers the fallback case: with content "abc" and a missing five-character str,
        // start is 0 and the end becomes min(5, 3) = 3, so setSpan never gets an end past the
        // text.
        int endIndex = Math.min(startIndex + str.length(), content.length());

        spannableString.setSpan(new ForegroundColorSpan(colorRes), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//需要变色的字体

        if (onClickListener != null) {
            // The span repaints the same range underlined in colorRes, so it does not take the
            // view's default link colour.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(colorRes);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    if (onClickListener != null) {
                        // The listener receives tvTarget rather than the widget argument.
                        onClickListener.onClick(tvTarget);
                    }
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//需要设置点击事件的字体
        }

        tvTarget.setHighlightColor(0);//设置点击后的颜色为透明，否则会一直出现高亮
        tvTarget.append(spannableString);

        tvTarget.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件

    }

    /**
     * Adds one colour span per keyword at its first occurrence and replaces the view's text with
     * setText instead of appending. A missing keyword colours the start of content instead; for
     * example {"x"} on "hello" colours "h". No movement method is set because no span here is
     * clickable.
     */
    public static void setTextViewContentStyle(TextView tv, String content, String[] str, int colorRes) {

        SpannableString spannableString = new SpannableString(content);

        for (String keyword : str) {
            int startIndex = content.indexOf(keyword);
            startIndex = startIndex == -1 ? 0 : startIndex;
            int endIndex = Math.min(startIndex + keyword.length(), content.length());
            spannableString.setSpan(new ForegroundColorSpan(colorRes), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//需要变色的字体
        }

        tv.setText(spannableString);

    }

    /**
     * @param tv         控件
     * @param content    字符串
     * @param str        关键字
     * @param targetSize 字号
     * @param colorRes   颜色值
     */
    public static void setTextViewContentStyle(TextView tv, String content, String str, int targetSize, final int colorRes) {

        // The ClickableSpan here has an empty onClick and turns the underline off, so it only
        // restyles the keyword; targetSize goes to TextPaint.setTextSize, which takes a size in
        // pixels.
        SpannableString spannableString = new SpannableString(content);
        int startIndex = content.indexOf(str);
        startIndex = startIndex == -1 ? 0 : startIndex;

        int endIndex = Math.min(startIndex + str.length(), content.length());

        spannableString.setSpan(new ForegroundColorSpan(colorRes), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//需要变色的字体

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(colorRes);
                ds.setTextSize(targetSize);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//需要设置点击事件的字体

        tv.setHighlightColor(0);//设置点击后的颜色为透明，否则会一直出现高亮
        tv.append(spannableString);

        tv.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件

    }
}
