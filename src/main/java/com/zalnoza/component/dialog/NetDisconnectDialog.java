/*
 * Centered dialog shown when a network connection fails, with a retry button that forwards to a
 * caller-supplied OnClickListener. The listener is read at click time, so it can be set after
 * construction. With no listener set, the tap does nothing.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

public class NetDisconnectDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
    {
        /**
         * Null until setOnClickListener is called.
         */
        private OnClickListener onClickListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.layout_net_fail);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);

            findViewById(R.id.tv_reTry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog neither dismisses nor retries on its own here; both are left to
                    // the listener.
                    if (onClickListener!=null){
                        onClickListener.reTryConnection();
                    }
                }
            });
        }

        public OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }

    public interface OnClickListener
    {
        void reTryConnection();
    }

}
