/*
 * Centered message dialog. Its Builder inflates dialog_message, keeps its title, message, cancel,
 * divider and confirm views, and acts as the click handler for both buttons. The setters change
 * those views directly and can be chained. A click first dismisses the dialog unless auto-dismiss
 * was turned off, then routes to the listener's onConfirm or onCancel.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

/**
 * 消息对话框：标题、内容、取消和确定按钮
 */
public final class MessageDialog {

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;
        private OnListener mListener;
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            // Must run before the findViewById calls below, which look inside the inflated content
            // view.
            setContentView(R.layout.dialog_message);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mLineView = findViewById(R.id.v_message_line);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        /**
         * 标题为空时不显示标题
         */
        public Builder setTitle(String title) {
            mTitleView.setText(title);
            mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Exposes the message view so callers can style it beyond setting plain text.
         */
        public TextView getMessageView() {
            return mMessageView;
        }

        public Builder setMessage(String message) {
            mMessageView.setText(message);
            return this;
        }

        /**
         * 取消按钮文字为空时只保留确定按钮
         */
        public Builder setCancel(String text) {
            mCancelView.setText(text);
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            // The divider between the buttons hides together with the cancel button, so a lone
            // confirm button shows no stray line.
            mLineView.setVisibility(visibility);
            return this;
        }

        public Builder setConfirm(String text) {
            mConfirmView.setText(text);
            return this;
        }

        /**
         * 点击按钮后是否自动关闭，默认关闭
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes before the callback. With auto-dismiss off, the listener must call
            // dismiss itself or the dialog stays open.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) return;
            if (v == mConfirmView) {
                // getDialog is non-null here because the dialog must already have been created
                // before any of its buttons can be clicked.
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
