/*
 * Centered dialog with an image and a close icon. Tapping the image passes url and title to
 * HtmlActivity.toThis and then dismisses; the icon only dismisses.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.Gravity;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.function.main.HtmlActivity;

/**
 * 支付成功后的活动弹窗：点击图片打开活动页
 */
public final class PaySuccessDialogBuilder {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * url and title are captured by the click handler and are used only when the image is
         * tapped.
         */
        public Builder(Context context, String url, String title) {
            super(context);
            setContentView(R.layout.dialog_pay_success);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
            findViewById(R.id.iv_content).setOnClickListener(v -> {
                HtmlActivity.toThis(context, url, title);
                dismiss();
            });
        }
    }
}
