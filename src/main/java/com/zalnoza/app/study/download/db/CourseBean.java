/*
 * Room row for the Course table, one per course and user. The @Ignore fields hold counts, sizes,
 * flags and resource lists that are filled in memory and not persisted.
 */
package com.zalnoza.app.study.download.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "Course")
public class CourseBean {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "user_id")
    public int userId;
    /**
     * Boxed Integer, so the column may hold NULL, matching the nullable parent_id created by the
     * migration.
     */
    @ColumnInfo(name = "parent_id")
    public Integer parentId;
    @ColumnInfo(name = "course_id")
    public int courseId;
    @ColumnInfo(name = "course_type")
    public int courseType;
    @ColumnInfo(name = "cover")
    public String cover;
    @ColumnInfo(name = "course_name")
    public String courseName;
    @ColumnInfo(name = "major_name")
    public String majorName;
    @ColumnInfo(name = "sort")
    public int sort;
    @ColumnInfo(name = "create_time")
    public String createTime;
    @Ignore
    public int count;
    @Ignore
    public double totalSize;
    @Ignore
    public int resourceEndFlag;
    @Ignore
    public boolean endFlag;
    @Ignore
    public List<ResourceBean> resourceBeanList;
    @Ignore
    public boolean selectedFlag;


    public List<ResourceBean> getResourceBeanList() {
        return resourceBeanList;
    }

    public void setResourceBeanList(List<ResourceBean> resourceBeanList) {
        this.resourceBeanList = resourceBeanList;
    }

    /**
     * Returns false only when resourceEndFlag is 1; any other value, including the default 0,
     * gives true.
     */
    public boolean isBuyFlag() {
        return  resourceEndFlag == 1 ?false : true;
    }

    /**
     * Maps its argument, not the endFlag field: true gives 0 and false gives 1, so storing the
     * result in resourceEndFlag makes isBuyFlag return the argument.
     */
    public int getResourceEndFlag(boolean endFlag){
       return  endFlag ? 0 : 1;

    }
}
