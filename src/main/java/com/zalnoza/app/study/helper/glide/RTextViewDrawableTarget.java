/*
 * Glide target that shows the loaded drawable as an RTextView's normal-state icon, as used by
 * GlideHelper.loadCircleImage's RTextView overload. A failed load swaps in the error drawable only
 * when one exists, and clearing the request leaves the icon untouched.
 */
package com.zalnoza.app.study.helper.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ruffian.library.RTextView;

public class RTextViewDrawableTarget extends CustomViewTarget<RTextView, Drawable> {

    public RTextViewDrawableTarget(RTextView view) {
        super(view);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (errorDrawable != null) {
            view.setIconNormal(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setIconNormal(resource);
    }
}
