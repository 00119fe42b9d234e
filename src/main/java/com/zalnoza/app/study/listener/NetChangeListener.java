/*
 * Implements the Aliyun player's NetWatchdog change callbacks with empty bodies and holds the
 * given Context. NetBroadcastReceiver calls these, so any reaction has to come from an override.
 */
package com.zalnoza.app.study.listener;

import android.content.Context;

import com.aliyun.vodplayerview.utils.NetWatchdog;

/**
 * @Description 网络变化情况下的监听（wifi 变 4g，4g变wifi，断网）
 */
public class NetChangeListener implements NetWatchdog.NetChangeListener {

    Context context;

    public NetChangeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWifiTo4G() {
    }

    @Override
    public void on4GToWifi() {
    }

    @Override
    public void onNetDisconnected() {
    }
}
