/*
 * AppCompatDialog that registers itself as its own show, cancel and dismiss listener and fans each
 * event out to lists of added listeners. It also has helpers that set window gravity, size and
 * animation. The nested Builder records the content view, theme, window settings and listeners.
 * create() copies them onto a new dialog, and setters called after that also apply to the live
 * dialog. Subclass builders pass their own type as B, so chained setters keep returning the
 * subclass.
 */
package com.zalnoza.app.study.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.zalnoza.app.study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类，支持多个显示/取消/销毁监听，通过 {@link Builder} 构建
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Each event list is filled by the matching add method and read through a copy in the matching
     * callback.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
    /**
     * Mirrors the last setCancelable value so isCancelable can report it;
     * BaseDialogFragment.Builder.show reads it.
     */
    private boolean mCancelable = true;

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Calling setOnShowListener, setOnCancelListener or setOnDismissListener later replaces
        // these registrations and stops the fan-out, so callers should use the add methods
        // instead.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelable = flag;
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) window.setGravity(gravity);
    }

    /**
     * Width is a pixel size or a LayoutParams constant such as WRAP_CONTENT. Nothing happens when
     * there is no window.
     */
    public void setWidth(int width) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
    }

    public void setHeight(int height) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = height;
        window.setAttributes(params);
    }

    public void setAnimStyle(int animStyle) {
        Window window = getWindow();
        if (window != null) window.setWindowAnimations(animStyle);
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnCancelListener(OnCancelListener listener) {
        mCancelListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterating a copy lets a listener add another listener during the callback without a
        // ConcurrentModificationException. A listener added that way first runs on the next event.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) listener.onShow(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(mCancelListeners)) listener.onCancel(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) listener.onDismiss(this);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * 对话框构建器：先设置布局与属性，create() 时生成对话框
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final Context mContext;
        /**
         * Null until create(). Setters check it to decide whether to apply a value now or only
         * store it for create().
         */
        private BaseDialog mDialog;
        private View mContentView;
        private int mThemeId = R.style.BaseDialogStyle;
        /**
         * A value of 0 for animation style and gravity means unset, so create() leaves the
         * window's own values in place.
         */
        private int mAnimStyle;
        private int mGravity;
        /**
         * Default window size. setContentView switches the width to MATCH_PARENT when the content
         * view's own width is MATCH_PARENT, but never switches it back.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        /**
         * Listeners added before create() are copied to each dialog that create() builds.
         * Listeners added after create() go straight to the current dialog only.
         */
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int layoutId) {
            // Inflating against a throwaway FrameLayout without attaching lets the root's
            // layout_width and layout_height become LayoutParams, which a null parent would drop.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            // Example: a view with no params gets MATCH_PARENT width by WRAP_CONTENT height. The
            // next check then sets mWidth to MATCH_PARENT, so the window fills the width.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // After create(), the new view also replaces the live dialog's content, keeping
            // mContentView and the dialog in step.
            if (mDialog != null) mDialog.setContentView(view, view.getLayoutParams());
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            if (mDialog != null) mDialog.setAnimStyle(animStyle);
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            if (mDialog != null) mDialog.setGravity(gravity);
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            if (mDialog != null) mDialog.setWidth(width);
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            if (mDialog != null) mDialog.setHeight(height);
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) mDialog.setCancelable(cancelable);
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) mDialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            if (mDialog != null) mDialog.addOnShowListener(listener);
            else mShowListeners.add(listener);
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            if (mDialog != null) mDialog.addOnCancelListener(listener);
            else mCancelListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            if (mDialog != null) mDialog.addOnDismissListener(listener);
            else mDismissListeners.add(listener);
            return (B) this;
        }

        /**
         * Looks inside the content view, so setContentView must come first or this throws
         * NullPointerException.
         */
        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        /**
         * Each call builds a new BaseDialog and replaces mDialog. Any earlier dialog is not
         * dismissed here.
         */
        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("Dialog layout cannot be empty");
            }
            mDialog = new BaseDialog(mContext, mThemeId);
            mDialog.setContentView(mContentView, mContentView.getLayoutParams());
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            // Animation style and gravity are applied only when set. Width and height are always
            // applied, using WRAP_CONTENT when left untouched.
            if (mAnimStyle != 0) mDialog.setAnimStyle(mAnimStyle);
            if (mGravity != 0) mDialog.setGravity(mGravity);
            mDialog.setWidth(mWidth);
            mDialog.setHeight(mHeight);
            for (OnShowListener l : mShowListeners) mDialog.addOnShowListener(l);
            for (OnCancelListener l : mCancelListeners) mDialog.addOnCancelListener(l);
            for (OnDismissListener l : mDismissListeners) mDialog.addOnDismissListener(l);
            return mDialog;
        }

        public BaseDialog show() {
            // Creates the dialog only on first use, so repeated show calls reuse the same dialog
            // and its views.
            if (mDialog == null) create();
            mDialog.show();
            return mDialog;
        }

        /**
         * Does nothing before the dialog exists.
         */
        public void dismiss() {
            if (mDialog != null) mDialog.dismiss();
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }
    }
}
