/*
 * Supplies images for Html.fromHtml in a TextView. Each image source gets an empty placeholder
 * drawable at once while Glide loads the bitmap in the background. When the bitmap arrives, the
 * placeholder is filled and the text is set again so the view lays it out.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片处理适配
 */

public class ImageGetterHelper implements Html.ImageGetter {
    private TextView textView;
    private Context context;

    public ImageGetterHelper(TextView source, Context context) {
        this.textView = source;
        this.context = context;
    }

    /**
     * Returns before the image has loaded. The LevelListDrawable has no levels and zero bounds, so
     * it takes no space until onResourceReady runs.
     */
    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (null == bitmap){
                    return;
                }
                Drawable resource = new BitmapDrawable(context.getResources(), bitmap);
                // The bitmap becomes level 1 and the bounds take its pixel size, for example 300
                // by 200, so the span reserves that area once setLevel(1) selects it.
                drawable.addLevel(1, 1, resource);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                textView.invalidate();
                // Setting the same text again makes the TextView re-measure with the new drawable
                // bounds; invalidate alone only redraws.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the placeholder stays empty and zero-sized.
                super.onLoadFailed(errorDrawable);
            }
        };
        Glide.with(context)
                .asBitmap()
                .load(source)
                .into(target);
        return drawable;
    }
}
