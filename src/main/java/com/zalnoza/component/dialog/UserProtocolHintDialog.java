/*
 * Shows a centered consent dialog whose text contains two tappable ranges, each opening a web page
 * in HtmlActivity with its own title. A close button and a continue button both dismiss the dialog
 * first and then notify the optional OnClickListener. The ranges are styled by NoLineClickSpan,
 * which colors them without an underline. LinkMovementMethod is what lets these ranges receive
 * taps.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.function.main.HtmlActivity;

public class UserProtocolHintDialog {

    public  static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private OnClickListener onClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.layout_user_protocol_hint);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            TextView tv_protocol = findViewById(R.id.tv_net_hint);
            String protocol = "请你务必审慎阅读、充分理解此内容中的“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供课程下载、分校位置选择、直播互动等服务，我们需要收集你的设备信息、操作日志等个人信息。\n" + "你可阅读《用户服务协议》和《隐私协议》了解详细信息。如果你同意，请点击“同意”开始接受我们的服务";
            SpannableString spannableString = new SpannableString(protocol);
            // The span covers character offsets 96 up to 104 (end exclusive) of the protocol
            // string. Editing the text shifts which characters these hard-coded offsets cover.
            spannableString.setSpan(new NoLineClickSpan() {
                @Override
                public void onClick(View widget) {
                    String url = "https://h5.example/pages-sub-other/phone/user-agreement";
                    HtmlActivity.toThis(context, url, "用户服务协议");
                }
            },96,104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second range covers offsets 105 up to 111. It must stay within the string
            // length, or setSpan throws.
            spannableString.setSpan(new NoLineClickSpan() {
                @Override
                public void onClick(View widget) {
                    String url = "https://h5.example/pages-sub-other/phone/privacy-policy";
                    HtmlActivity.toThis(context,url,"隐私条款");
                }
            },105,111,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_protocol.setText(spannableString);
            // Without this movement method the spans are still drawn but never receive click
            // events.
            tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
            // The builder is the click handler for both buttons and dispatches on the view id in
            // onClick.
            findViewById(R.id.tv_close).setOnClickListener(Builder.this);
            findViewById(R.id.tv_view_continue).setOnClickListener(Builder.this);

        }

        @Override
        public void onClick(View v) {
            // Ids other than the two buttons are ignored. The dialog is dismissed before the
            // callback runs.
            switch (v.getId()){
                case R.id.tv_close:
                    dismiss();
                    if(this.onClickListener!=null){
                        onClickListener.close();
                    }
                    break;
                case R.id.tv_view_continue:
                    dismiss();
                    if(this.onClickListener!=null){
                        onClickListener.continueView();
                    }
                    break;
            }
        }

        public OnClickListener getOnClickListener() {
            return onClickListener;
        }

        /**
         * Unlike the base builder's setters this returns void, so it cannot be chained.
         */
        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }


        /**
         * This is an inner class so that updateDrawState can reach the builder's getResources. Its
         * empty onClick is replaced by each anonymous subclass above.
         */
        public class NoLineClickSpan extends ClickableSpan {
            @Override
            public void onClick(View textView) {

            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // The superclass applies the default link style, which includes an underline. The
                // color and underline are set afterwards so that they override it.
                super.updateDrawState(textPaint);
                textPaint.setColor(getResources().getColor(R.color.main_color));
                textPaint.setUnderlineText(false);
            }
        }
    }

    /**
     * Both methods are called only after the dialog has been dismissed.
     */
    public interface OnClickListener{
        void close();
        void continueView();
    }


}
