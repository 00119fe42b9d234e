/*
 * Builds a centred dialog with an optional title, message text, an optional image and two buttons,
 * on top of BaseDialog.Builder. The constructor inflates the layout and wires every view at once.
 * Each button only forwards to the current OnBtnClickListener, so closing the dialog is left to
 * the listener or the caller.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

public class CommonDialog {


    /**
     * The receiver for the two button taps. Neither method is called when no listener is set.
     */
    public interface OnBtnClickListener {
        void onCancel();

        void onConfirm();
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {
        TextView tvDialogTitle;
        TextView tvDialogContent;
        ImageView ivDialogContent;
        TextView tvCancel;
        TextView tvConfirm;
        private OnBtnClickListener onBtnClickListener;

        /**
         * The title is hidden for null or empty text. The image is shown only for a resource id
         * above 0, so passing 0 hides it.
         */
        public Builder(Context context, String title, String content, int resId) {
            super(context);
            this.setContentView(R.layout.layout_dialog_common);
            this.setAnimStyle(R.style.IOSAnimStyle);
            this.setGravity(Gravity.CENTER);

            tvDialogTitle = findViewById(R.id.tv_dialog_title);
            tvDialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvDialogTitle.setText(title);
            tvDialogContent = findViewById(R.id.tv_dialog_content);
            tvDialogContent.setText(content);
            ivDialogContent = findViewById(R.id.iv_dialog_content);
            ivDialogContent.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
            ivDialogContent.setImageResource(resId);
            tvCancel = findViewById(R.id.tv_cancel);
            // The listener is looked up at tap time, so setOnBtnClickListener may be called after
            // construction. Until it is, taps do nothing.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onBtnClickListener) {
                        onBtnClickListener.onCancel();
                    }

                }
            });
            tvConfirm = findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onBtnClickListener) {
                        onBtnClickListener.onConfirm();
                    }

                }
            });

        }


        /**
         * The buttons are exposed so callers can change their text or style after construction.
         */
        public TextView getCancelBtn() {
            return tvCancel;
        }

        public TextView getConfirmBtn() {
            return tvConfirm;
        }


        /**
         * 设置单击监听
         */
        public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
            this.onBtnClickListener = onBtnClickListener;
        }

        public OnBtnClickListener getOnBtnClickListener() {
            return onBtnClickListener;
        }


    }
}
