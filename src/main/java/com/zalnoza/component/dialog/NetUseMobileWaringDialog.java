/*
 * Centered warning dialog for mobile-data playback that reuses the IPS warning's layout and texts,
 * keyed by a netType given to the constructor. Type 1 shows the non-wifi cost warning with a
 * watch-anyway button; any other value asks whether to go to settings. Both buttons dismiss the
 * dialog before calling the optional listener. Continue also passes netType back, so the caller
 * knows which prompt was accepted.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

public class NetUseMobileWaringDialog {

    /**
     * Only WARING_NET_TYPE is checked exactly; WARING_NET_ERROR_TYPE reaches the else branch, and
     * so does any other value.
     */
    public static int WARING_NET_TYPE = 1;
    public static int WARING_NET_ERROR_TYPE = 2;

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private OnClickListener onClickListener;
        private int netType;

        public Builder(Context context,int netType) {
            super(context);
            this.netType = netType;

            setContentView(R.layout.layout_net_use_ips_waring);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);

            findViewById(R.id.tv_close_video).setOnClickListener(this);
            findViewById(R.id.tv_view_continue).setOnClickListener(this);
            TextView tvNetHint = findViewById(R.id.tv_net_hint);
            TextView tvContinue = findViewById(R.id.tv_view_continue);

            if (netType == WARING_NET_TYPE) {
                tvNetHint.setText("您正在使用非wifi网络\n播放将消耗流量费用");
                tvContinue.setText("任性观看");
            } else {
                tvNetHint.setText("您当前设置不允许使用移动流量，\n 是否前往设置使用移动流量播放？");
                tvContinue.setText("前往设置");
            }
        }

        @Override
        public void onClick(View view) {
            // Only the two button IDs are handled; any other view registered here would do
            // nothing.
            switch (view.getId()) {
                case R.id.tv_close_video:
                    // Dismissing before the callback means the listener acts with this dialog
                    // already closing.
                    dismiss();
                    if (onClickListener != null) {
                        onClickListener.closeVideo();
                    }
                    break;
                case R.id.tv_view_continue:
                    dismiss();
                    if (onClickListener != null) {
                        onClickListener.continueView(netType);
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
         * @param netType 继续播放
         */
        void continueView(int netType);
    }

}
