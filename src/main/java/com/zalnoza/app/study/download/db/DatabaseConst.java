/*
 * Holds the Room schema version and database file name that RoomDB builds with, plus integer codes
 * for resource kinds.
 */
package com.zalnoza.app.study.download.db;

public class DatabaseConst {

    /**
     * 数据版本
     */
    public static final int VERSION = 2;

    /**
     * 数据库名称
     */
    public static final String DATABASE_NAME = "download.db";

    /**
     * 没有下载
     */
    public static final int NONE_RESOURCE_TYPE = 0;

    /**
     * 视频类型
     */
    public static final int VIDEO_RESOURCE_TYPE = 1;

    /**
     * 回放类型
     */
    public static final int PLAYBACK_RESOURCE_TYPE = 2;
}
