package com.zalnoza.app.study.download.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Status literals mirror DownLoadStatusConst: IN (2,4) is downloading or paused, and 3 is success.
 * The != 3 filter also returns rows that are not downloaded or that failed. queryResList(userId,
 * courseId) groups by super_parent_id, so it returns one row per parent, and SQLite picks which
 * row of each group fills the other columns. Single-row methods return the first match, or null.
 * queryResByResId and the four-int find run the same query. The two queryResByVid overloads take
 * userId and videoId in different positions.
 */
@Dao
public interface ResourceDao {

    /**
     * 查询所有数据
     *
     * @return
     */
    @Query("SELECT * FROM Resource")
    List<ResourceBean> getAll();

    /**
     * 查询所有正在下载和下载暂停的
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND download_status IN (2,4)")
    List<ResourceBean> queryResByUserId(int userId);

    /**
     * 根据 topId 和用户Id 查询表数据
     *
     * @param superParentId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE super_parent_id = :superParentId AND user_id = :userId")
    List<ResourceBean> queryResByTopid(int superParentId, int userId);

    /**
     * 根据 课程Id、阿里云视频id 和用户Id 查找表数据
     *
     * @param userId
     * @param courseId
     * @param superParentType
     * @param videoId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND course_id = :courseId AND super_parent_type = :superParentType AND ali_vid = :videoId")
    List<ResourceBean> queryResByVid(int userId, int courseId, int superParentType, String videoId);

    /**
     * 根据阿里云videoId 和用户Id 查询表数据
     *
     * @param videoId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId  AND ali_vid = :videoId ")
    List<ResourceBean> queryResByVid(String videoId, int userId);

    /**
     * 根据课程id和用户id 查询一条数据
     *
     * @param userId
     * @param courseId
     * @param superParentId
     * @param resourceId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND course_id = :courseId AND resource_id = :resourceId AND super_parent_id = :superParentId")
    ResourceBean queryResByResId(int userId, int courseId, int resourceId, int superParentId);

    /**
     * 根据课程id和用户id 查询表数据
     *
     * @param userId
     * @param courseId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND course_id = :courseId GROUP BY super_parent_id ORDER BY sort ASC,super_parent_id ASC,resource_id ASC")
    List<ResourceBean> queryResList(int userId, int courseId);

    /**
     * 根据课程id 课程的资源id 和用户id 查询所有的回放数据
     *
     * @param userId
     * @param courseId
     * @param superParentId
     * @param resourceId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND course_id = :courseId AND resource_id = :resourceId AND super_parent_id = :superParentId ORDER BY sort ASC,resource_id ASC")
    List<ResourceBean> queryResListByResId(int userId, int courseId, int resourceId, int superParentId);

    /**
     * 根据课程id 和用户id 查询某一种类型的所有资源数据
     *
     * @param userId
     * @param courseId
     * @param resourceType
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND course_id = :courseId AND resource_type = :resourceType ORDER BY sort ASC ")
    List<ResourceBean> queryResList(int userId, int courseId, int resourceType);

    /**
     * 根据视频id和用户id查询所有数据
     *
     * @param resourceId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE resource_id = :resourceId AND user_id = :userId")
    List<ResourceBean> queryResourceListByResourceId(int resourceId, int userId);

    /**
     * 根据阿里云videoId和用户id查询所有数据
     *
     * @param videoId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE ali_vid = :videoId AND user_id = :userId")
    List<ResourceBean> queryResourceListByVid(String videoId, int userId);

    /**
     * 根据视频id和用户id查询所有下载成功数据
     *
     * @param resourceId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE resource_id = :resourceId AND user_id = :userId AND download_status = 3")
    List<ResourceBean> queryResByResourceIdWithSuccess(int resourceId, int userId);

    /**
     * 根据阿里云videoId和用户id查询一条下载成功数据
     *
     * @param videoId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE ali_vid = :videoId AND user_id = :userId AND download_status = 3")
    List<ResourceBean> queryResByVidWithSuccess(String videoId, int userId);

    /**
     * 查询某人所有未只保存和下完成的录制视频
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND download_status != 3 AND resource_type IN (2,3)")
    List<ResourceBean> queryResByVidWithNotSuccess(int userId);

    /**
     * 查询正在下载和下载暂停的所有数据
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND download_status IN (2,4) ORDER BY create_time")
    List<ResourceBean> queryResourceList(int userId);

    /**
     * 根据 课程id 资源id 父id 和 用户id 查找表数据
     *
     * @param userId
     * @param courseId
     * @param resourceId
     * @param superParentId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND course_id = :courseId AND resource_id = :resourceId AND super_parent_id = :superParentId ")
    ResourceBean find(int userId, int courseId, int resourceId, int superParentId);

    /**
     * 根据阿里云 VID 查询一条数据
     *
     * @param userId
     * @param courseId
     * @param superParentType
     * @param videoId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND course_id = :courseId AND super_parent_type = :superParentType AND ali_vid = :videoId")
    ResourceBean find(int userId, int courseId, int superParentType, String videoId);

    /**
     * 插入一条数据
     *
     * @param recordResourceBean
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(ResourceBean recordResourceBean);

    /**
     * 删除一条数据
     *
     * @param resourceBean
     */
    @Delete
    void delete(ResourceBean resourceBean);

    /**
     * 修改数据
     *
     * @param resourceBean
     */
    @Update
    int update(ResourceBean resourceBean);

    /**
     * 根据阿里云videoId修改数据的下载进度、本地路径和状态
     *
     * @param videoId
     * @param userId
     * @param downloadProgress
     * @param resourceLocalPath
     * @param downloadStatus
     */
    @Query("UPDATE Resource SET download_progress = :downloadProgress, resource_video_path = :resourceLocalPath, download_status = :downloadStatus WHERE ali_vid = :videoId AND user_id = :userId")
    int update(String videoId, int userId, double downloadProgress, String resourceLocalPath, int downloadStatus);

    /**
     * 根据阿里云videoId修改数据的下载大小和下载状态
     *
     * @param videoId
     * @param userId
     * @param downloadSize
     * @param duration
     * @param downloadStatus
     */
    @Query("UPDATE Resource SET resource_total_size = :downloadSize, resource_duration = :duration, download_status = :downloadStatus WHERE ali_vid = :videoId AND user_id = :userId")
    int update(String videoId, int userId, int downloadSize, int duration, int downloadStatus);

    /**
     * 批量修改数据
     *
     * @param recordResources
     */
    @Update
    int updateAll(List<ResourceBean> recordResources);

    /**
     * 多参数 批量下载 进行修改操作
     *
     * @param recordResources
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(ResourceBean... recordResources);

    /**
     * 插入数据
     *
     * @param recordResources
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ResourceBean> recordResources);

    /**
     * 插入数据
     *
     * @param recordResources
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ResourceBean... recordResources);

    /**
     * 删除数据
     *
     * @param recordResources
     */
    @Delete
    void deleteAll(List<ResourceBean> recordResources);

    /**
     * 删除数据
     *
     * @param recordResources
     */
    @Delete
    void deleteAll(ResourceBean... recordResources);

    /**
     * 计算视频或者回放大小
     *
     * @param userId
     * @param courseId
     * @return
     */
    @Query("SELECT SUM(resource_total_size) AS size,count(*) AS count FROM Resource WHERE user_id = :userId AND resource_id = :courseId")
    CalculateResultBean calculateAll(int userId, int courseId);

    /**
     * 计算视频或者回放的下载成功大小
     *
     * @param userId
     * @param courseId
     * @return
     */
    @Query("SELECT SUM(resource_total_size) AS size,count(*) AS count FROM Resource WHERE user_id = :userId AND resource_id = :courseId AND download_status = 3")
    CalculateResultBean calculateAllDownloadSuccess(int userId, int courseId);

}
