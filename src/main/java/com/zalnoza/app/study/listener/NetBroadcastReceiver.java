/*
 * On each broadcast, reads the Wi-Fi, mobile and active network info from ConnectivityManager and
 * notifies up to three optional listeners, skipping any that are null. The connected listener
 * hears connect and disconnect events, with a flag that remembers an earlier loss. The change and
 * status listeners hear one of three outcomes: Wi-Fi lost with mobile up, Wi-Fi up with mobile
 * down, or both down. The listeners are set through the setters, and the receiver only reads them
 * when a broadcast arrives.
 */
package com.zalnoza.app.study.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 监听 网络动态改变
 */

public class NetBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NetBroadcastReceiver";


    private NetChangeListener netChangeListener;//网络连接相关操作回调接口（4g，wifi）
    private NetConnectedListener netConnectedListener;//网络连接相关回调接口（已连接，断开）
    public NetStatusListener netStatusListener;//网络状态回调接口
    /**
     * Set to true when a disconnect is reported and cleared after the next connected callback, so
     * only the first connect after a drop passes true. It changes only while netConnectedListener
     * is set.
     */
    private boolean isReconnect;

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager)
                //获得手机所有连接管理对象
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取wifi连接的相关信息
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        //获取移动数据连接的信息
        NetworkInfo dataNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);


        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();


        // UNKNOWN is used when a network type has no info, and it counts as not CONNECTED in the
        // checks below.
        NetworkInfo.State wifiState = NetworkInfo.State.UNKNOWN;
        NetworkInfo.State mobileState = NetworkInfo.State.UNKNOWN;
        if (wifiNetworkInfo != null) {//获取wifi连接状态
            wifiState = wifiNetworkInfo.getState();
        }

        if (dataNetworkInfo != null) {//获取移动数据连接状态
            mobileState = dataNetworkInfo.getState();
        }

        // A network that is still connecting already counts as connected here, so onReNetConnected
        // can fire before traffic is possible.
        boolean ISCONNECT = (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
        //网络连接相关操作
        if (ISCONNECT) {
            if (netConnectedListener != null) {
                netConnectedListener.onReNetConnected(isReconnect);
                isReconnect = false;
            }
        } else if (activeNetworkInfo == null) {
            // A disconnect is reported only when there is no active network at all. An active
            // network that is neither connected nor connecting triggers neither callback.
            if (netConnectedListener != null) {
                isReconnect = true;
                netConnectedListener.onNetUnConnected();
            }
        }
        // If Wi-Fi and mobile are both CONNECTED, none of the three branches fires and no change
        // or status callback is made.
        if (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState) {//条件成立说明当前wifi处于未连接的状态，移动数据处于连接状态
            Log.d(TAG, "onWifiTo4G()");
            if (netChangeListener != null) netChangeListener.onWifiTo4G();
            // Status codes passed to onNetChangeListener: 2 means mobile only, 1 means Wi-Fi only,
            // 3 means both down.
            if (netStatusListener != null) netStatusListener.onNetChangeListener(2);


        } else if (NetworkInfo.State.CONNECTED == wifiState && NetworkInfo.State.CONNECTED != mobileState) {//条件成立说明当前wifi处于连接的状态，移动数据处于未连接状态

            if (netChangeListener != null) netChangeListener.on4GToWifi();
            if (netStatusListener != null) netStatusListener.onNetChangeListener(1);

        } else if (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) {//条件成立说明当前网络是断开的。

            if (netChangeListener != null) netChangeListener.onNetDisconnected();
            if (netStatusListener != null) netStatusListener.onNetChangeListener(3);

        }
    }

    /**
     * Receives the numeric status chosen in onReceive: 1, 2 or 3.
     */
    public interface NetStatusListener {
        void onNetChangeListener(int netStatus);
    }

    public NetChangeListener getNetChangeListener() {
        return netChangeListener;
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    public NetConnectedListener getNetConnectedListener() {
        return netConnectedListener;
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        this.netConnectedListener = netConnectedListener;
    }

    public NetStatusListener getNetStatusListener() {
        return netStatusListener;
    }

    public void setNetStatusListener(NetStatusListener netStatusListener) {
        this.netStatusListener = netStatusListener;
    }
}
