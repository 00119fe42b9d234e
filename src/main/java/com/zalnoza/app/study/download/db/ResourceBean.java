/*
 * Room row for the Resource table: a downloadable video or playback for one user and course, found
 * by resource id, parent id or the ali_vid string, with its progress, state and local path.
 * Handout lists and the onlySave flag live only in memory.
 */
package com.zalnoza.app.study.download.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "Resource")
public class ResourceBean {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "course_id")
    public int courseId;
    @ColumnInfo(name = "resource_id")
    public int resourceId;
    @ColumnInfo(name = "resource_type")
    public int resourceType;
    /**
     * Stored in super_parent_type; the version 1 to 2 migration filled that column from the old
     * resource_type.
     */
    @ColumnInfo(name = "super_parent_type")
    public int resourceSelfType;
    @ColumnInfo(name = "user_id")
    public int userId;
    /**
     * A string stored in ali_vid, unlike the integer video_id column of Handout, which holds a
     * resource id.
     */
    @ColumnInfo(name = "ali_vid")
    public String videoId;
    /**
     * Maps to super_parent_id, copied from current_top_id by the migration.
     */
    @ColumnInfo(name = "super_parent_id")
    public int currentTopId;
    @ColumnInfo(name = "lecturer_name")
    public String lecturerName;
    @ColumnInfo(name = "resource_title")
    public String resourceName;
    /**
     * The DOUBLE NOT NULL column that ResourceDao calculateAll sums.
     */
    @ColumnInfo(name = "resource_total_size")
    public double resourceSize;
    @ColumnInfo(name = "resource_duration")
    public int resourceDuration;
    @ColumnInfo(name = "download_progress")
    public int downProgress;//下载进度
    @ColumnInfo(name = "download_status")
    public int status;//下载状态 1 未下载 2 下载中 3 下载完成 4 暂停 5 下载失败
    @ColumnInfo(name = "resource_video_path")
    public String resourceLocalPath;
    @ColumnInfo(name = "resource_track_index")
    public int resourceTrack;
    @ColumnInfo(name = "create_time")
    public String createTime;
    @ColumnInfo(name = "sort")
    public int sort;

    /**
     * Not a column; setHandoutBeans and getHandoutBeansList only read and write this field.
     */
    @Ignore
    public List<HandoutBean> handoutBeans;

    @Ignore
    public boolean onlySave; //只保存

    public ResourceBean() {
    }

    public List<HandoutBean> getHandoutBeansList() {
        return handoutBeans;
    }

    public void setHandoutBeans(List<HandoutBean> handoutBeans) {
        this.handoutBeans = handoutBeans;
    }
}
