/*
 * Two-button message dialog. The builder sets the message and both button texts. A click on either
 * button dismisses the dialog and tells the listener which one was pressed: true for the
 * right-hand confirm button, false for the left-hand cancel button.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

public final class ExercisesMessageDialog {

    public final static class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private final TextView tvContent;
        private final RTextView tvCancel;
        private final RTextView tvConfirm;
        private OnClickListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_exercises_message);
            setAnimStyle(R.style.IOSAnimStyle);
            tvContent = findViewById(R.id.tv_content);
            tvCancel = findViewById(R.id.tv_cancel);
            tvConfirm = findViewById(R.id.tv_confirm);
            // The builder itself handles clicks for both buttons and tells them apart in onClick
            // by view identity.
            tvCancel.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);
        }

        public Builder setMessage(String message) {
            tvContent.setText(message);
            return this;
        }

        public Builder setRightButtonText(String content) {
            tvConfirm.setText(content);
            return this;
        }

        public Builder setLeftButtonText(String content) {
            tvCancel.setText(content);
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // With no listener set, button clicks are ignored entirely and the dialog is not
            // dismissed either.
            if (mListener != null) {
                // Dismissal comes before the callback, so the listener runs while the dialog is
                // already closing.
                dismiss();
                if (view == tvConfirm) {
                    mListener.onClick(true);
                } else if (view == tvCancel) {
                    mListener.onClick(false);
                }
            }
        }
    }

    public interface OnClickListener {
        void onClick(boolean isRight);
    }
}
