/*
 * Integer codes for a download's state, matching the values the DAO queries compare against in the
 * download_status columns.
 */
package com.zalnoza.app.study.download.common;

public class DownLoadStatusConst {
    /**
     * 未下载
     */
    public static final int NO_DOWN = 1;

    /**
     * 正在下载
     */
    public static final int CURRENT_DOWN = 2;

    /**
     * 下载成功
     */
    public static final int SUCCESS_DOWN = 3;
    /**
     * 下载暂停
     */
    public static final int PAUSE_DOWNLOAD = 4;

    /**
     * 下载错误
     */
    public static final int ERROR = 5;
}
