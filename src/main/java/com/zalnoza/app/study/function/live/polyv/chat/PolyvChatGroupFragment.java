/*
 * Live chat panel that adds two setters to the base chat panel and, on every resume, asks the host
 * listener to show the page's bottom input bar.
 */
package com.zalnoza.app.study.function.live.polyv.chat;

/**
 * 直播聊天室
 */
public class PolyvChatGroupFragment extends PolyvChatBaseFragment {

    private boolean normalLive;
    private OnHideActivityInputListener hideActivityInputListener;

    public void setNormalLive(boolean normalLive) {
        // Stored for later use; nothing in this class reads it.
        this.normalLive = normalLive;
    }

    public void setHideActivityInputListener(OnHideActivityInputListener listener) {
        this.hideActivityInputListener = listener;
    }

    /**
     * 聊天室显示时使用页面底部的输入栏
     */
    @Override
    public void onResume() {
        super.onResume();
        // The listener is optional, and without it resuming leaves the input bar as it is. Only
        // true is ever passed from here, so hiding the bar is left to other code.
        if (hideActivityInputListener != null) {
            hideActivityInputListener.onShow(true);
        }
    }

    /**
     * 控制直播页底部输入栏的显示
     */
    public interface OnHideActivityInputListener {
        void onShow(boolean show);
    }
}
