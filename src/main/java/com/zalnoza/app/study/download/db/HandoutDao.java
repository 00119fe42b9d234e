package com.zalnoza.app.study.download.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Status literals mirror DownLoadStatusConst: 2 and 4 are downloading and paused, 3 is success.
 * video_id is compared with resource ids. findHandout takes userId, resourceId, courseId,
 * resourceFileId, superParentId in that order. It returns null when nothing matches, or the first
 * row when several do. The calculate queries always return exactly one row; SUM is NULL and count
 * is 0 when no handout matches. calculateAll filters on course_id. calculateAllDownloadSuccess
 * compares its courseId argument with super_parent_id and counts only status 3. Inserts replace
 * only on a matching id, so a bean with id 0 always adds a row. update and delete match by id.
 */
@Dao
public interface HandoutDao {

    /**
     * 查询所有讲义
     */
    @Query("SELECT * FROM Handout")
    List<HandoutBean> getAll();

    /**
     * 下载暂停中或者下载中的讲义
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Handout WHERE user_id = :userId AND download_status IN (2,4)")
    List<HandoutBean> queryHandoutsByUserId(int userId);

    /**
     * 根据父id 和 用户id 查询所对应的讲义
     *
     * @param superParentId 对应课程 id
     * @param userId 课程对应的学员id
     * @return
     */
    @Query("SELECT * FROM Handout WHERE super_parent_id = :superParentId AND user_id = :userId")
    List<HandoutBean> queryHandoutsByParentId(int superParentId, int userId);

    /**
     * 根据课程id 和 用户id 查询所对应的讲义
     *
     * @param courseId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Handout WHERE user_id = :userId AND course_id = :courseId AND super_parent_type = :superParentType ORDER BY video_id")
    List<HandoutBean> queryHandoutsByCourseId(int userId, int courseId, int superParentType);

    /**
     * 获取视频下方的讲义列表数据
     *
     * @param userId
     * @param courseId
     * @param resourceId
     * @param superParentType
     * @return
     */
    @Query("SELECT * FROM Handout WHERE user_id = :userId AND course_id = :courseId AND video_id = :resourceId AND super_parent_type = :superParentType")
    List<HandoutBean> queryHandoutsByVideoId(int userId, int courseId, int resourceId, int superParentType);

    /**
     * 根据讲义id查询一条数据
     * @param userId
     * @param resourceFileId
     * @return
     */
    @Query(" SELECT * FROM Handout WHERE user_id = :userId AND resource_file_id = :resourceFileId")
    List<HandoutBean> queryHandoutsById(int userId,int resourceFileId);

    /**
     * 插入一条数据
     *
     * @param handoutBean
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(HandoutBean handoutBean);

    /**
     * 删除一条数据
     *
     * @param handoutBean
     */
    @Delete
    void delete(HandoutBean handoutBean);

    /**
     * 修改数据
     *
     * @param handoutBean
     */
    @Update
    int update(HandoutBean handoutBean);

    /**
     * 批量修改数据
     *
     * @param resourceBeans
     */
    @Update
    int updateAll(List<HandoutBean> resourceBeans);

    /**
     * 多参数 批量下载 进行修改操作
     *
     * @param recordHandoutBeans
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(HandoutBean... recordHandoutBeans);

    /**
     * 插入数据
     *
     * @param recordHandoutBeans
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HandoutBean> recordHandoutBeans);

    /**
     * 插入数据
     *
     * @param recordHandoutBeans
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(HandoutBean... recordHandoutBeans);

    /**
     * 删除数据
     *
     * @param recordHandoutBeans
     */
    @Delete
    void deleteAll(List<HandoutBean> recordHandoutBeans);

    /**
     * 删除数据
     *
     * @param recordHandoutBeans
     */
    @Delete
    void deleteAll(HandoutBean... recordHandoutBeans);

    /**
     * 查询数据
     *
     * @param userId
     * @param resourceId
     * @param courseId
     * @param resourceFileId
     * @param superParentId
     * @return
     */
    @Query("SELECT * FROM Handout WHERE user_id = :userId AND video_id = :resourceId AND  resource_file_id = :resourceFileId AND course_id = :courseId AND super_parent_id = :superParentId")
    HandoutBean findHandout(int userId, int resourceId, int courseId, int resourceFileId, int superParentId);

    /**
     * 计算讲义大小
     *
     * @param userId
     * @param courseId
     * @return
     */
    @Query("SELECT SUM(file_size) AS size,count(*) AS count FROM Handout WHERE user_id = :userId AND course_id = :courseId ")
    CalculateResultBean calculateAll(int userId, int courseId);

    /**
     * 计算讲义大小
     *
     * @param userId
     * @param courseId
     * @return
     */
    @Query("SELECT SUM(file_size) AS size,count(*) AS count FROM Handout WHERE user_id = :userId AND super_parent_id = :courseId AND download_status = 3")
    CalculateResultBean calculateAllDownloadSuccess(int userId, int courseId);

}
