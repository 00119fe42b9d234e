// Stand-in for the Aliyun player demo module (utils.NetWatchdog): only the listener of network changes.
package com.aliyun.vodplayerview.utils;

public class NetWatchdog {
    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }
}
