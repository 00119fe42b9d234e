package com.zalnoza.app.study.listener;

/**
 * 网络连接相关回调接口
 */

public interface NetConnectedListener {
    /**
     * 网络未链接
     */
    void onNetUnConnected();

    /**
     * 网络重新链接
     */
    void onReNetConnected(boolean isReconnect);
}
