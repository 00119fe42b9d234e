/*
 * A MessageDialog whose title starts hidden, because setTitle(null) counts as empty. A later
 * setTitle call with text would show the title again.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;

/**
 * 没有标题的消息对话框
 */
public final class MessageWithoutTitleDialog {

    public interface OnListener extends MessageDialog.OnListener {
    }

    public static final class Builder extends MessageDialog.Builder {

        public Builder(Context context) {
            super(context);
            setTitle(null);
        }
    }
}
