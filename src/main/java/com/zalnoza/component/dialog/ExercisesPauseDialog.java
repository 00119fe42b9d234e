/*
 * Pause menu for an exam in progress that shows the current progress and offers exit, restart and
 * continue. The builder turns off back-key and outside-touch cancellation, so within this builder
 * the dialog closes only through a button click with a listener set. Each click calls the matching
 * listener method first and then dismisses.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.dialog.base.BaseDialog;

public class ExercisesPauseDialog {

    public final static class Builder
            extends BaseDialog.Builder<ExercisesMessageDialog.Builder>
            implements View.OnClickListener {

        private final TextView tvCurrentPosition;
        private final RTextView tvExit;
        private final RTextView tvRestart;
        private final RTextView tvContinue;
        private OnClickListener mListener;

        public Builder(Context context, int belongType) {
            super(context);
            setContentView(R.layout.dialog_exercises_pause);
            setAnimStyle(R.style.IOSAnimStyle);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            tvCurrentPosition = findViewById(R.id.tv_current_position);
            tvExit = findViewById(R.id.tv_exit);
            tvRestart = findViewById(R.id.tv_restart);
            tvContinue = findViewById(R.id.tv_continue);
            // A random paper hides restart and registers no click listener on it, so onRestart can
            // fire only for other belong types.
            if (belongType == BelongTypeConst.RANDOM) {
                tvRestart.setVisibility(View.GONE);
            } else {
                tvRestart.setVisibility(View.VISIBLE);
                tvRestart.setOnClickListener(this);
            }
            tvExit.setOnClickListener(this);
            tvContinue.setOnClickListener(this);
        }

        /**
         * Example: setMessage(3, 20) shows "当前考试进度3/20". Both numbers are printed as given, with
         * no range check.
         */
        public Builder setMessage(int currentPosition, int totalCount) {
            tvCurrentPosition.setText("当前考试进度" + currentPosition + "/" + totalCount);
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Without a listener, clicks are ignored and the dialog stays open. With cancellation
            // disabled, that leaves no way to close it from inside this builder.
            if (mListener != null) {
                if (view == tvExit) {
                    mListener.onExit();
                } else if (view == tvRestart) {
                    mListener.onRestart();
                } else if (view == tvContinue) {
                    mListener.onContinue();
                }
                // Unlike the message dialog, the callback runs first and dismissal follows it.
                dismiss();
            }
        }
    }

    public interface OnClickListener {
        void onExit();

        void onRestart();

        void onContinue();
    }
}
