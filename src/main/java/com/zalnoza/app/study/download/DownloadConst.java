/*
 * Shared integer codes for the download module: the status of a task from not started through
 * prepare, started, completed, failed or stopped, whether a class is NED, and which task-count
 * limits are reached. The both-overrun value 3 equals the resource value 1 plus the handout value
 * 2.
 */
package com.zalnoza.app.study.download;

public class DownloadConst {
    //下载未开始的状态（需要我们主动调用start方法）
    public static final int DOWNLOAD_STATUS_SHOW = 0;
    //下载即将开始，说明已经调用了start方法，一般短暂出现后就变成started状态
    public static final int DOWNLOAD_STATUS_PREPARE = 1;
    //正在下载状态，此时下载的百分比会一直增加
    public static final int DOWNLOAD_STATUS_STARTED = 2;
    //下载完成状态
    public static final int DOWNLOAD_STATUS_COMPLETED = 3;
    //下载失败状态
    public static final int DOWNLOAD_STATUS_FAILURE = 4;
    //下载暂停状态
    public static final int DOWNLOAD_STATUS_STOP = 5;

    //非NED班
    public static final int NO_NED_CLASS = 0;
    //NED班
    public static final int NED_CLASS = 1;

    //下载数量限制 正常情况
    public final static int TASK_NUM_STATUS_NORMAL = 0;
    //下载数量限制 视频任务已达上限
    public final static int TASK_NUM_STATUS_RESOURCE_OVERRUN = 1;
    //下载数量限制 资料任务已达上限
    public final static int TASK_NUM_STATUS_HANDOUT_OVERRUN = 2;
    //下载数量限制 视频和资料任务都已达上限
    public final static int TASK_NUM_STATUS_BOTH_OVERRUN = 3;

    /**
     * This is a mutable static, not a constant. Any code in the process can read or set it, so it
     * acts as shared global state.
     */
    public static boolean DOWNLOAD_STOPPING = false;
}
