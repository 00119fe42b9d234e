/*
 * Builds a refund dialog from a layout holding a text field and two buttons: cancel dismisses it,
 * and refund hands the field's trimmed text to the listener set through the builder.
 */
package com.zalnoza.app.study.dialog;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialogFragment;

public class RefundDialog {

    public interface OnClickListener {
        void onRefund(String content);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        /**
         * Read at click time, so a listener set after construction still gets the refund tap;
         * while it is null the tap does nothing.
         */
        private OnClickListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_refund);
            setAnimStyle(R.style.IOSAnimStyle);

            EditText etText = findViewById(R.id.et_text);
            TextView tvCancel = findViewById(R.id.tv_cancel);
            TextView tvRefund = findViewById(R.id.tv_refund);

            tvCancel.setOnClickListener(v -> dismiss());
            // Does not dismiss the dialog itself; surrounding whitespace is trimmed, so blank
            // input arrives as an empty string.
            tvRefund.setOnClickListener(v -> {
                if(mListener != null) {
                    mListener.onRefund(etText.getText().toString().trim());
                }
            });

        }

        public Builder setOnClickListener(OnClickListener listener) {
            mListener = listener;
            return this;
        }
    }

}
