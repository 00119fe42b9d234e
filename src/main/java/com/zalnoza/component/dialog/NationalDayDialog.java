/*
 * Centered promotional dialog built from a fixed layout with an iOS-style animation. Tapping the
 * cancel icon only dismisses it. Tapping the content image opens a web page in HtmlActivity and
 * then dismisses.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.Gravity;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.function.main.HtmlActivity;

public class NationalDayDialog {

    public static final class Builder extends BaseDialog.Builder<MessageDialog.Builder> {

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_national_day);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);

            findViewById(R.id.iv_cancel).setOnClickListener((view -> {
                dismiss();
            }));

            findViewById(R.id.iv_content).setOnClickListener((view -> {
                // The address and title are constants, so every tap opens the same page under the
                // same title.
                String url = "https://h5.learning-portal.example/pages/activity/national-day/index";
                String webTitle = "双节同庆 8天大放价";
                HtmlActivity.toThis(context,url,webTitle);
                dismiss();
            }));
        }
    }

}
