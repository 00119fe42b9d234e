/*
 * Centered wait dialog on the loading layout with its message replaced. Both the back key and
 * outside taps are disabled, so it closes only when code calls dismiss.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

/**
 * 交卷中的等待框，交卷完成前不能关闭
 */
public final class SubmitExamPaperDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_loading);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // This lookup relies on tv_loading_message existing in dialog_loading; otherwise it
            // returns null and setText throws.
            TextView tvMessage = findViewById(R.id.tv_loading_message);
            tvMessage.setText("正在交卷...");
        }
    }
}
