/*
 * Builds a message dialog with a text and two buttons, and reports which button was tapped through
 * a boolean callback. The Builder inflates the layout once in its constructor, and its setters
 * change the views directly and return the builder for chaining.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

/**
 * desc   : (仅确认)消息提示框
 */
public final class CustomDefaultMessageDialog {

    public interface OnClickListener {

        /**
         * 点击回调
         *
         * @param confirm       确定为true，取消为false
         */
        void onClick(boolean confirm);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private final TextView tvContent;
        private final RTextView tvConfirm;
        private final RTextView tvCancel;

        private OnClickListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_message_only_sure_btn);
            setAnimStyle(R.style.IOSAnimStyle);

            tvContent = findViewById(R.id.tv_content);
            tvCancel = findViewById(R.id.tv_cancel);
            tvConfirm = findViewById(R.id.tv_confirm);

            // Both buttons share the builder's onClick, which tells them apart by view identity.
            tvCancel.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);
        }

        public Builder setMessage(String message) {
            tvContent.setText(message);
            return this;
        }

        /**
         * Takes a View visibility value such as View.GONE or View.VISIBLE and applies it to the
         * cancel button.
         */
        public Builder setLeftBtnGone(int visibility) {
            tvCancel.setVisibility(visibility);
            return this;
        }

        public Builder setRightButtonText(String text) {
            tvConfirm.setText(text);
            return this;
        }

        public Builder setLeftButtonText(String text) {
            tvCancel.setText(text);
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Without a listener, a tap neither closes the dialog nor reports anything.
            if (mListener == null) return;
            // The dialog is dismissed before the callback, so the callback runs with the dialog
            // already closing.
            dismiss();

            // Confirm reports true and cancel reports false.
            if (view == tvConfirm) {
                mListener.onClick(true);
            } else if (view == tvCancel) {
                mListener.onClick(false);
            }
        }
    }

}
