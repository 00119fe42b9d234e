/*
 * Adds no behavior: its Builder and OnListener are MessageDialog's, so its setters return
 * MessageDialog.Builder and clicks follow MessageDialog's rules.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;

/**
 * 账号在其他设备登录的提示框，内容由调用方通过 getMessageView() 设置样式
 */
public final class LoginReplaceMessageDialog {

    public interface OnListener extends MessageDialog.OnListener {
    }

    public static final class Builder extends MessageDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
