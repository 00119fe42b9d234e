/*
 * Estimates the receive rate from byte counters sampled between successive calls, keeping the
 * previous sample in static fields.
 */
package com.zalnoza.app.study.helper;

import android.net.TrafficStats;

public class NetSpeedHelper {
    private static long lastTotalRxBytes = 0;
    private static long lastTimeStamp = 0;

    public static long getNetSpeed(int uid) {
        long totalRxBytes = getTotalRxBytes(uid);
        long nowTimeStamp = System.currentTimeMillis();
        // Two calls within the same millisecond return 0 and keep the old sample, which avoids
        // dividing by zero.
        if (nowTimeStamp - lastTimeStamp == 0) {
            return 0;
        }
        // KB received since the last sample, scaled from per millisecond to per second: 512 KB
        // over 2000 ms gives 256.
        long speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;
        return speed;
    }

    private static long getTotalRxBytes(int uid) {
        // The uid lookup only decides whether 0 is returned; otherwise the device-wide total is
        // divided by 1024.
        return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }
}
