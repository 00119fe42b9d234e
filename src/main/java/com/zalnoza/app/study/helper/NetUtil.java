/*
 * Inspects the active network through ConnectivityManager and reduces it to codes: a connected
 * flag, a mobile flag, a three-value connection type, a generation code and its display name. Each
 * of these treats a network that exists but is not connected as no network.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态
 */
public final class NetUtil {

    /**
     * Uses the application context for the system service. Returns null both when there is no
     * active network and when it is not connected.
     */
    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    public static boolean isNetworkConnected(Context context) {
        return getActiveInfo(context) != null;
    }

    /**
     * 当前是否在用移动数据
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 连接类型：1 wifi，2 移动数据，3 无网络（与 NetBroadcastReceiver 的状态码一致）
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // These codes differ from getAPNType, where no network is 0 rather than 3.
        if (info == null) return 3;
        // Any non-mobile transport, such as wifi or ethernet, reports 1.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 1;
    }

    /**
     * 网络类型：0 无网络，1 wifi（及有线等），2 2G，3 3G，4 4G 及以上
     */
    public static int getAPNType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null) return 0;
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return 1;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            // Subtypes not listed above, including LTE, newer generations and an unknown subtype,
            // all map to 4.
            default:
                return 4;
        }
    }

    /**
     * 网络类型名称，上报用
     */
    public static String getCurrentNetworkStatus(Context context) {
        switch (getAPNType(context)) {
            case 0:
                return "无网络";
            case 1:
                return "WIFI";
            case 2:
                return "2G";
            case 3:
                return "3G";
            default:
                return "4G";
        }
    }
}
