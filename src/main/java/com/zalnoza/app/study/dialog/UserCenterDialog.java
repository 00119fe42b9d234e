/*
 * Builds a fragment dialog with cancel and confirm buttons on top of BaseDialogFragment.Builder.
 * Cancel dismisses the dialog if it is showing, and confirm hands the dialog to the registered
 * listener, which decides what happens next, including whether to dismiss.
 */
package com.zalnoza.app.study.dialog;

import androidx.fragment.app.FragmentActivity;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.base.BaseDialogFragment;

public class UserCenterDialog {
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        /**
         * When this is null, confirm does nothing and leaves the dialog open.
         */
        private OnClickListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_user_center);
            setAnimStyle(R.style.IOSAnimStyle);

            findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            });

            findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(getDialog());
                }
            });
        }

        public Builder setOnClickListener(OnClickListener l) {
            mListener = l;
            return this;
        }

    }

    /**
     * The dialog is passed in so the handler can dismiss it itself.
     */
    public interface OnClickListener {

        void onClick(BaseDialog dialog);
    }
}
