/*
 * Builds a centered dialog from dialog_class_information with IOSAnimStyle; its cancel icon
 * dismisses the dialog, and its information text scrolls inside its view.
 */
package com.zalnoza.app.study.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialogFragment;

/**
 * @description: 班级信息
 */
public class ClassInformationDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_class_information);
            setAnimStyle(R.style.IOSAnimStyle);

            ImageView imageView = findViewById(R.id.iv_cancel);
            imageView.setOnClickListener(v -> getDialog().dismiss());

            TextView textView = findViewById(R.id.tv_information);
            // ScrollingMovementMethod lets the TextView scroll text that is longer than its
            // height.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            setGravity(Gravity.CENTER);
        }

    }
}
