package com.zalnoza.app.study.download.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * All list queries sort by sort ascending, then create_time descending; create_time is TEXT, so it
 * compares as a string. Single-row methods return the first matching row, or null when none match.
 * getAll and queryCourseListByCourseId(int) ignore user_id and return every user's rows. The
 * two-argument queryCourseListByCourseId takes courseId first, while the three-argument one takes
 * userId first. Inserts replace only on a matching id, so a bean with id 0 always adds a row.
 * update and delete match by id and return 0 when no row has it.
 */
@Dao
public interface CourseDao {

    /**
     * 查询所有数据
     *
     * @return
     */
    @Query("SELECT * FROM Course WHERE user_id = :userId ORDER BY sort ,create_time DESC")
    List<CourseBean> getAllByUserId(int userId);

    /**
     * 查询所有数据
     *
     * @return
     */
    @Query("SELECT * FROM Course ORDER BY sort ,create_time DESC")
    List<CourseBean> getAll();

    /**
     * 插入一条数据
     *
     * @param CourseBean
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(CourseBean CourseBean);

    /**
     * 根据Id 查询一条数据
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Course WHERE user_id = :userId ORDER BY sort ,create_time DESC")
    CourseBean find(int userId);

    /**
     * 根据Id和用户id查询一条数据
     *
     * @param parentId
     * @return
     */
    @Query("SELECT * FROM Course WHERE user_id = :userId AND parent_id = :parentId ORDER BY sort ,create_time DESC")
    List<CourseBean> queryCourseListByParentId(int parentId, int userId);

    /**
     * 根据课程id 和用户Id 查询课程列表
     *
     * @param courseId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Course WHERE user_id = :userId AND course_id = :courseId ORDER BY course_type ASC,sort ,create_time DESC ")
    List<CourseBean> queryCourseDetailList(int courseId, int userId);

    /**
     * 根据课程id 和 用户Id 查询课程列表
     *
     * @param courseId
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Course WHERE user_id = :userId AND course_id = :courseId ORDER BY sort ASC,create_time DESC")
    List<CourseBean> queryCourseListByCourseId(int courseId, int userId);

    /**
     * 在课程列表中查询
     *
     * @param courseId
     * @param userId
     * @param id
     * @return
     */
    @Query("SELECT * FROM Course WHERE user_id = :userId AND course_id = :courseId AND id = :id")
    CourseBean queryCourseDetail(int courseId, int userId, int id);

    /**
     * 获取所有下载课程的第一次下载时间 先根据sort 升序查询，sort 升序相同再根据创建时间降序查询
     *
     * @param userId
     * @param courseId
     * @param courseType
     * @return
     */
    @Query("SELECT * FROM Course WHERE user_id = :userId AND course_id = :courseId AND course_type = :courseType ORDER BY sort ASC,create_time DESC LIMIT 1")
    CourseBean find(int userId, int courseId, int courseType);

    /**
     * 查询所有数据
     *
     * @return
     */
    @Query("SELECT * FROM Course WHERE course_type = :courseType AND course_id = :courseId AND user_id = :userId ORDER BY sort ASC,create_time DESC")
    public List<CourseBean> queryCourseListByCourseId(int userId, int courseId, int courseType);

    /**
     * 查询所有数据
     *
     * @return
     */
    @Query("SELECT * FROM Course WHERE course_id = :courseId ORDER BY course_type ASC,create_time DESC")
    public List<CourseBean> queryCourseListByCourseId(int courseId);

    /**
     * 删除一条数据
     *
     * @param CourseBean
     * @return 返回影响数据的行数
     */
    @Delete
    int delete(CourseBean CourseBean);


    /**
     * 修改数据
     *
     * @param CourseBean
     */
    @Update
    int update(CourseBean CourseBean);

    /**
     * 批量修改数据
     *
     * @param CourseBeanList
     * @return 返回影响数据的行数
     */
    @Update
    int updateAll(List<CourseBean> CourseBeanList);

    /**
     * 多参数 批量下载 进行修改操作
     *
     * @param CourseBeanList
     * @return 返回影响数据的行数
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(CourseBean... CourseBeanList);

    /**
     * 插入数据
     *
     * @param CourseBeanList
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CourseBean> CourseBeanList);

    /**
     * 插入数据
     *
     * @param CourseBeans
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(CourseBean... CourseBeans);

    /**
     * 删除数据
     *
     * @param CourseBeanList
     */
    @Delete
    void deleteAll(List<CourseBean> CourseBeanList);

    /**
     * 删除数据
     *
     * @param CourseBeans
     */
    @Delete
    void deleteAll(CourseBean... CourseBeans);


}
