/*
 * Shows a result dialog for a redeem-code attempt. The constructor picks an icon and a message
 * from resultCode, loads the icon with Glide and schedules its own dismissal. The back key and
 * outside taps are both disabled, so within this builder the 1.5 second timer is the only way the
 * dialog closes.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.common.GoodsTypeConst;

public class ExchangeMessageDialog {

    public final static class Builder
            extends BaseDialog.Builder<Builder> {

        public Builder(Context context, int resultCode) {
            super(context);
            setContentView(R.layout.dialog_exchange_message);
            setAnimStyle(R.style.IOSAnimStyle);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            ImageView ivImage = findViewById(R.id.iv_image);
            TextView tvText = findViewById(R.id.tv_text);
            // Codes other than ERROR, SUCCESS and WARNING match no branch and leave the layout's
            // image and text as they are.
            if (resultCode == GoodsTypeConst.ERROR) {
                //兑换码不正确
                Glide.with(context).load(R.drawable.ic_exchange_error).into(ivImage);
                tvText.setText("兑换码不正确，请重新输入");
            } else if (resultCode == GoodsTypeConst.SUCCESS) {
                //兑换成功
                Glide.with(context).load(R.drawable.ic_exchange_success).into(ivImage);
                tvText.setText("兑换成功");
            } else if (resultCode == GoodsTypeConst.WARNING) {
                //兑换码为空
                Glide.with(context).load(R.drawable.ic_exchange_warning).into(ivImage);
                tvText.setText("请输入兑换码");
            }
            // Posting through the text view runs dismiss on the UI thread 1500 ms after the
            // builder is constructed, not after the dialog is shown.
            tvText.postDelayed(this::dismiss, 1500);
        }

    }
}
