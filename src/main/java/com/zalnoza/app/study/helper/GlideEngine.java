/*
 * Supplies PictureSelector with image loading through Glide. A lazily created shared instance
 * loads plain previews, fixed-size centre-cropped thumbnails for folders and the grid, and long
 * images as bitmaps handed to the subsampling view.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎，用 Glide 加载
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first call to createGlideEngine and reused afterwards.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // 预览已按长图与否显示了其中一个控件，图片加载到显示的那个；长图加载时通知加载开始与结束
        if (longImageView.getVisibility() == View.VISIBLE) {
            // The loading indicator shown here is hidden on both success and failure, so a failed
            // load does not leave it showing.
            callback.onShowLoading();
            Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<SubsamplingScaleImageView, Bitmap>(longImageView) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    callback.onHideLoading();
                    // cachedBitmap tells the view not to recycle the bitmap, leaving its lifetime
                    // to Glide.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    callback.onHideLoading();
                }

                // Left empty: clearing the target does not reset the long-image view.
                @Override
                protected void onResourceCleared(Drawable placeholder) {
                }
            });
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded at 180 by 180 and grid cells at 200 by 200, cropped to fill,
        // rather than at full image size.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
