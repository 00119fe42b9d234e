/*
 * An Html.ImageGetter on top of HtmlHttpImageGetter. getDrawable first turns addresses without a
 * colon into URLs under baseUrl, then either defers to the parent or, when compression is on,
 * returns an empty LevelListDrawable that Glide fills later. Filling it resets the TextView's text
 * so layout picks up the real image size. The flag is read on each getDrawable call, so it must be
 * set before the HTML is rendered.
 */
package com.zalnoza.core.html;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zalnoza.component.html.HtmlHttpImageGetter;

/**
 * 带基础地址的图片加载器：相对地址按 baseUrl 补全后加载。
 * 默认交给 HtmlHttpImageGetter 按原图加载；开启压缩后按 TextView 的宽度解码，大图不再按原尺寸占用内存
 */
public class HtmlHttpImageGetter2 extends HtmlHttpImageGetter {

    private final TextView mTextView;
    private final String mBaseUrl;
    private final boolean mMatchParentWidth;
    /**
     * False by default, so images go through the parent loader unless enableCompressImage(true) is
     * called.
     */
    private boolean mCompressImage;

    public HtmlHttpImageGetter2(TextView textView, String baseUrl, boolean matchParentWidth) {
        super(textView, matchParentWidth);
        mTextView = textView;
        mBaseUrl = baseUrl;
        mMatchParentWidth = matchParentWidth;
    }

    public void enableCompressImage(boolean enable) {
        mCompressImage = enable;
    }

    @Override
    public Drawable getDrawable(String source) {
        // A colon marks an absolute address such as http:, https: or data:; other addresses are
        // relative, their leading slash is dropped, and they are appended after the base's own
        // path rather than replacing it.
        if (!TextUtils.isEmpty(mBaseUrl) && source != null && !source.contains(":")) {
            source = Uri.parse(mBaseUrl).buildUpon()
                    .appendEncodedPath(source.startsWith("/") ? source.substring(1) : source).toString();
        }
        return mCompressImage ? loadCompressed(source) : super.getDrawable(source);
    }

    private Drawable loadCompressed(String source) {
        // 先返回空的占位，加载完成后放入图片并重新设置文字让 TextView 重新排版
        final LevelListDrawable holder = new LevelListDrawable();
        // Before layout the view's width is 0, so the screen width serves as the limit instead.
        final int maxWidth = mTextView.getWidth() > 0 ? mTextView.getWidth()
                : mTextView.getResources().getDisplayMetrics().widthPixels;
        // Requesting width maxWidth with the original height lets Glide downsample wide images
        // while decoding.
        Glide.with(mTextView).load(source).into(new CustomTarget<Drawable>(maxWidth, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth(), height = resource.getIntrinsicHeight();
                // Images wider than maxWidth, or every image when matchParentWidth is set, scale
                // to maxWidth with aspect kept: 2000×1000 at maxWidth 1000 becomes 1000×500, while
                // 400×300 stays without matchParentWidth; Math.max avoids dividing by 0.
                float scale = width > maxWidth || mMatchParentWidth ? (float) maxWidth / Math.max(width, 1) : 1f;
                resource.setBounds(0, 0, (int) (width * scale), (int) (height * scale));
                // Level 1 holds the image; switching to it makes it visible, and copying the
                // bounds makes the holder report the real size.
                holder.addLevel(1, 1, resource);
                holder.setBounds(resource.getBounds());
                holder.setLevel(1);
                // Setting the same text again makes the TextView measure and lay out the spans
                // with the new bounds.
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
