/*
 * Glide target that sets the loaded drawable as a LinearLayout's background instead of loading
 * into an ImageView. A successful load replaces the background; a failure replaces it only when an
 * error drawable was supplied, and clearing the request leaves the current background in place.
 */
package com.zalnoza.app.study.helper.glide;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class LinearLayoutDrawableTarget extends CustomViewTarget<LinearLayout, Drawable> {

    public LinearLayoutDrawableTarget(LinearLayout view) {
        super(view);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (errorDrawable != null) {
            view.setBackground(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }
}
