/*
 * Room row for the Handout table: one downloadable file tied to a user, course and resource, with
 * its URL, local path, size and download state.
 */
package com.zalnoza.app.study.download.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "Handout")
public class HandoutBean {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "resource_file_id")
    public int resourceFileId;
    @ColumnInfo(name = "user_id")
    public int userId;
    @ColumnInfo(name = "course_id")
    public int courseId;
    /**
     * The Java field resourceId maps to the video_id column, which the DAO queries filter and sort
     * by.
     */
    @ColumnInfo(name = "video_id")
    public int resourceId;
    @ColumnInfo(name = "super_parent_type")
    public int superParentType;
    @ColumnInfo(name = "super_parent_id")
    public int superParentId;
    @ColumnInfo(name = "file_format")
    public String fileFormat;
    @ColumnInfo(name = "file_name")
    public String fileName;
    /**
     * Not persisted, unlike fileName, so it is lost whenever a row is reloaded.
     */
    @Ignore
    public String originFileName;
    @ColumnInfo(name = "file_size")
    public double fileSize;
    @ColumnInfo(name = "file_url")
    public String fileUrl;
    @ColumnInfo(name = "resource_handout_path")
    public String fileLocalPath;
    @ColumnInfo(name = "file_total_size")
    public long fileTotalSize;
    /**
     * queryHandoutsByUserId picks rows with 2 or 4 here, and calculateAllDownloadSuccess only rows
     * with 3.
     */
    @ColumnInfo(name = "download_status")
    public int downloadStatus; //下载状态 1 未下载 2 下载中 3 下载完成 4 暂停 5 下载失败
    @ColumnInfo(name = "download_progress")
    public int downloadProgress;//下载进度

    /**
     * Lets Room create instances when reading rows.
     */
    public HandoutBean() {
    }

}
