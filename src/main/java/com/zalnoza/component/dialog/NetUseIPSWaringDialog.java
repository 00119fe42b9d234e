/*
 * Centered warning dialog shown before playback on a network other than wifi. The Builder handles
 * its close-video and continue buttons in its own onClick. The type passed to the constructor
 * picks the message and button text, and continueView passes that type back so the caller can tell
 * which prompt the user accepted. Both buttons report to an optional listener.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

public class NetUseIPSWaringDialog {

    /**
     * Compared against the constructor's ipsType. Only WARING_IPS_TYPE is matched exactly, so any
     * other value, not just 2, gets the settings prompt.
     */
    public static int WARING_IPS_TYPE = 1;
    public static int WARING_IPS_ERROR_TYPE = 2;

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private OnClickListener onClickListener;
        /**
         * Kept so onClick can hand it back through continueView.
         */
        private int ipsType;

        public Builder(Context context,int ipsType) {
            super(context);
            this.ipsType = ipsType;

            setContentView(R.layout.layout_net_use_ips_waring);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);

            findViewById(R.id.tv_close_video).setOnClickListener(this);
            findViewById(R.id.tv_view_continue).setOnClickListener(this);
            TextView tvNetHint = findViewById(R.id.tv_net_hint);
            TextView tvContinue = findViewById(R.id.tv_view_continue);

            if (ipsType == WARING_IPS_TYPE) {
                tvNetHint.setText("您正在使用非wifi网络\n播放将消耗流量费用");
                tvContinue.setText("任性观看");
            } else {
                tvNetHint.setText("您当前设置不允许使用移动流量，\n 是否前往设置使用移动流量播放？");
                tvContinue.setText("前往设置");
            }
        }

        @Override
        public void onClick(View view) {
            // Click IDs other than the two buttons fall through the switch and are ignored.
            switch (view.getId()) {
                case R.id.tv_close_video:
                    // This branch calls the listener without dismissing the dialog itself.
                    if (onClickListener != null) {
                        onClickListener.closeVideo();
                    }
                    break;
                case R.id.tv_view_continue:
                    // Dismisses first, then reports the type; a value of 2, for example, tells the
                    // caller the settings prompt was shown.
                    dismiss();
                    if (onClickListener != null) {
                        onClickListener.continueView(ipsType);
                    }
                    break;
            }
        }

        public OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }

    public interface OnClickListener {
        /**
         * 关闭播放
         */
        void closeVideo();

        /**
         * @param ipsType 继续播放
         */
        void continueView(int ipsType);
    }

}
