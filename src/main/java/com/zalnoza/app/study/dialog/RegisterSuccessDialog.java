/*
 * Shows a toast-style dialog that cannot be cancelled and closes itself about half a second after
 * it appears, then tells an optional listener. Showing starts a one-shot timer whose finish calls
 * dismiss. The dismiss listener cancels and drops the timer before notifying, so a dismiss made
 * earlier by code also stops it.
 */
package com.zalnoza.app.study.dialog;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.base.BaseDialogFragment;

public class RegisterSuccessDialog {
    public interface DialogDismissListener {
        void onDismiss();
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        private CountDownTimer countDownTimer;
        private DialogDismissListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.layout_register_toast_bg);
            setAnimStyle(R.style.IOSAnimStyle);
            // Back press and outside touches are blocked, so from the user's side the timer is
            // what closes the dialog.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            // Total and interval are both 500 ms, so onTick has nothing to do and the work happens
            // in onFinish, about 500 ms after show.
            countDownTimer = new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            };

            addOnShowListener(new BaseDialog.OnShowListener() {
                @Override
                public void onShow(BaseDialog dialog) {
                    countDownTimer.start();
                }
            });

            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    // Cancelling here covers a dismiss that comes before the timer runs out;
                    // nulling the field makes a repeat dismiss skip this step.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    if(mListener != null) {
                        mListener.onDismiss();
                    }
                }
            });

        }

        public Builder setOnDialogDismissListener(DialogDismissListener listener) {
            mListener = listener;
            return this;
        }
    }

}
