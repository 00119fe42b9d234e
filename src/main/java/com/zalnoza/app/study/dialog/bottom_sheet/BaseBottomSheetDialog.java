/*
 * Plain BottomSheetDialog subclass that adds nothing. It gives the builders one dialog type to
 * return and to call getBehavior on.
 */
package com.zalnoza.app.study.dialog.bottom_sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部弹出的对话框，由 {@link BaseBottomSheetBuilder#build()} 生成
 */
public class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
