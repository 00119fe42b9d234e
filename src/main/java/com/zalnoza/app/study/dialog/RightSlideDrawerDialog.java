/*
 * A dialog pinned to the bottom-right corner that slides in from the right while fading in when
 * shown, and slides back out while fading before it really closes. Every setContentView path
 * records the view in mContentView, which both animations run on. show() starts the enter
 * animation once the window is up, while dismiss() only starts the exit animation, whose end posts
 * the real Dialog.dismiss(). The nested Builder fixes the content size from dimension resources
 * and applies optional cancel settings.
 */
package com.zalnoza.app.study.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;

/**
 * 这是一个右边划出的Dialog
 * 使用方式：
 * Builder builder =new Builder(context).setContentView(view);
 * RightSlideDrawerDialog dialog =builder.build();
 * dialog.show();
 */
public class RightSlideDrawerDialog extends Dialog {

    /**
     * True only while the exit animation runs; the enter animation never sets it, so a dismiss
     * during the slide-in starts the exit at once.
     */
    private boolean mIsAnimating = false;

    /**
     * Target of both animations; until a setContentView overload runs it is null, and both
     * animation methods then return without doing anything.
     */
    private View mContentView;

    public RightSlideDrawerDialog(Context context) {
        super(context, R.style.RightSlideDrawerDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);//取消系统设定的默认padding

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;//右下角
        // Wrap content in both directions lets the window take the size of the view's own layout
        // params, which Builder.build sets to fixed dimensions.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the attributes the layout's root declares for its own size
        // are not applied.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        mContentView = view;
        super.setContentView(view);
    }

    public View getContentView() {
        return mContentView;
    }

    private void animateStart() {
        if (mContentView == null) {
            return;
        }

        // X moves from one full view width to the right (1f relative to self) back to 0 while Y
        // stays at 0, so the view enters from its right edge.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);

        // true makes both children share the set's decelerate interpolator; fill-after holds the
        // last frame so the view does not snap back when the 200 ms run ends.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);

        mContentView.startAnimation(animationSet);

    }

    private void animateEnd() {
        if (mContentView == null) {
            return;
        }

        // Reverse of the enter motion: from 0 to one view width rightward while fading from 1 to
        // 0, with fill-after keeping it hidden until the window goes.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;

                // 动画结束后 post 到消息队列，再执行真正的 dismiss
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls Dialog.dismiss directly, skipping this class's override, which
                            // would otherwise start the exit animation again.
                            RightSlideDrawerDialog.super.dismiss();

                        } catch (Exception e) {
                            Logger.e(e, e.toString());
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mContentView.startAnimation(animationSet);

    }

    @Override
    public void show() {

        Context context = getContext();
        // Showing is skipped when there is no context, when the owning Activity is finishing, or
        // when already visible, so repeated calls do not replay the enter animation.
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        if (isShowing()) {
            return;
        }

        try {
            super.show();
            animateStart();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    @Override
    public void dismiss() {
        // A second dismiss during the exit run is dropped, so only one real dismiss gets posted.
        if (mIsAnimating) {
            return;
        }

        animateEnd();
    }

    public static class Builder {

        private Context mContext;
        private View mRootView;
        private RightSlideDrawerDialog mDialog;
        /**
         * Boxed so that null means never set, leaving the dialog's own defaults untouched in
         * build.
         */
        private Boolean mCanceledOnTouchOutside;
        private Boolean mCancelable;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(View view) {
            mRootView = view;
            return this;
        }

        /**
         * Also applied straight to a dialog already built, so the setting can change after
         * build().
         */
        public Builder setCanceledOnTouchOutside(boolean touchable) {
            mCanceledOnTouchOutside = touchable;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(touchable);
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return this;
        }

        public RightSlideDrawerDialog build() {
            // Each call makes a new dialog and replaces mDialog, so later setter calls only reach
            // the latest one.
            mDialog = new RightSlideDrawerDialog(mContext);

            if (mRootView == null) {
                throw new NullPointerException("root view is null");
            }

            // getDimension returns pixels as a float for the current density; the cast drops the
            // fraction.
            int width = (int) mContext.getResources().getDimension(R.dimen.dp_171);
            int height = (int) mContext.getResources().getDimension(R.dimen.dp_603);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);

            mDialog.setContentView(mRootView, layoutParams);

            if (mCancelable != null) {
                mDialog.setCancelable(mCancelable);
            }
            if (mCanceledOnTouchOutside != null) {
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }

            return mDialog;
        }
    }
}
