/*
 * Centered loading dialog built from the dialog_loading layout. An outside tap does not close it,
 * but cancelable is left at its default of true, so the back key still can.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.Gravity;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

/**
 * 加载中对话框（防抖在 BaseActivity.showLoadingDialog 中处理）
 */
public final class LoadingDialogBuilder {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_loading);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
        }
    }
}
