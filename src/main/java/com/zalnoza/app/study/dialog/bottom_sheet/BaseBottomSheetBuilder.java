/*
 * Template for bottom sheets. build() creates the BaseBottomSheetDialog first and then asks the
 * subclass for its content view, so click handlers made in buildView can refer to mDialog. The
 * setters store the height and the dismiss listener, which are applied only inside build, so they
 * must be set beforehand.
 */
package com.zalnoza.app.study.dialog.bottom_sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 底部对话框构建器：子类在 buildView() 中生成内容，此时 mDialog 已创建
 */
public abstract class BaseBottomSheetBuilder {
    protected Context mContext;
    protected BaseBottomSheetDialog mDialog;
    private int mHeight;
    private DialogInterface.OnDismissListener mDismissListener;

    public BaseBottomSheetBuilder(Context context) {
        mContext = context;
    }

    protected abstract View buildView();

    public BaseBottomSheetDialog build() {
        // Style 0 leaves the choice of theme to BottomSheetDialog.
        return build(0);
    }

    public BaseBottomSheetDialog build(int styleRes) {
        mDialog = new BaseBottomSheetDialog(mContext, styleRes);
        View view = buildView();
        // With a height set, the content gets that fixed height, the peek height matches it and
        // the sheet opens expanded. A value of 0 or less keeps the sheet's default sizing.
        if (mHeight > 0) {
            mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
            mDialog.getBehavior().setPeekHeight(mHeight);
            mDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mDialog.setContentView(view);
        }
        if (mDismissListener != null) {
            mDialog.setOnDismissListener(mDismissListener);
        }
        return mDialog;
    }

    /**
     * 对话框内容的高度（像素）
     */
    public void setHeight(int height) {
        mHeight = height;
    }

    public BaseBottomSheetBuilder setOnBottomDialogDismissListener(DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
        return this;
    }
}
