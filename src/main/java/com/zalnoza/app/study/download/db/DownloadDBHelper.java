/*
 * Keeps the local records of downloaded courses, resources and handouts for each user, on top of
 * the RoomDB database, and gives lookups, inserts, updates and cascading deletes over them. One
 * lazily created instance holds the database and the image directory path. Nearly every method is
 * synchronized on that instance, so compound steps such as find-then-insert or query-then-delete
 * do not interleave with each other; queryResourceList, updateResource and updateResourceListByVid
 * are the exceptions. Most methods catch failures, print them and report them through
 * SentryHelper, then return null, an empty list or a default value. Deleting a resource can remove
 * a course left without resources, and deleting a course can remove its class once it has no
 * courses left.
 */
package com.zalnoza.app.study.download.db;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zalnoza.app.study.download.FileDownloader;
import com.zalnoza.app.study.helper.SentryHelper;
import com.zalnoza.app.study.helper.Storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadDBHelper {

    /**
     * Volatile is required for the double-checked locking in getInstance: without it, another
     * thread could see the reference before the constructor's field writes.
     */
    private static volatile DownloadDBHelper dbHelper;
    private RoomDB mDatabase = null;
    /**
     * Directory path for cover images, read once from Storage when the instance is built;
     * insertCourse saves covers here and stores paths under it.
     */
    private String imgDefaultDir;

    /**
     * Runs only once per process. The context is used only here, so the first caller's context
     * decides which database and image directory every later caller gets.
     */
    private DownloadDBHelper(Context context) {
        mDatabase = RoomDB.getInstance(context);
        imgDefaultDir = Storage.getImageDir(context).getPath();
    }


    public static DownloadDBHelper getInstance(Context context) {
        // The unlocked check skips locking once the instance exists. The second check inside the
        // lock stops two threads that both passed the first check from each building an instance.
        if (dbHelper == null) {
            synchronized (DownloadDBHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new DownloadDBHelper(context);
                }
            }
        }

        return dbHelper;
    }


    /**
     * 获取当前列表数据
     *
     * @return
     */
    public synchronized List<CourseBean> getCourseList(int userId) {
        // Unlike most methods here, a DAO failure is not caught and reaches the caller.
        return mDatabase.getCourseDao().getAllByUserId(userId);
    }

    /**
     * 获取当前列表数据
     *
     * @return
     */
    public synchronized List<ResourceBean> getResourceList() {
        // Returns every resource row for every user, with no user filter, and DAO failures reach
        // the caller.
        return mDatabase.getResourceDao().getAll();
    }

    /**
     * 查找数据
     *
     * @param courseBean
     * @return
     */
    public synchronized CourseBean findCourse(CourseBean courseBean) {
        // Matches on userId, courseId and parentId together. The result is null both when no row
        // matches and when the lookup throws, so callers cannot tell the two apart. Only Exception
        // is caught, so an Error still propagates.
        CourseBean item = null;
        try {
            item = mDatabase.getCourseDao()
                    .find(courseBean.userId, courseBean.courseId, courseBean.parentId);
        } catch (Exception e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return item;
    }


    /**
     * Inserts a course only if no row with the same user, course and parent exists; an existing
     * row is left untouched and the passed bean is not changed. For a top-level course (parentId
     * 0) with an http or https cover, the cover is saved locally and the bean's cover is changed
     * to that local path before the insert.
     */
    public synchronized void insertCourse(CourseBean courseBean) {
        try {
            CourseBean findCourseBean = findCourse(courseBean);
            if (findCourseBean == null) {
                if ((courseBean.parentId == 0 && !TextUtils.isEmpty(courseBean.cover) && courseBean.cover.startsWith("http"))) {
                    String cover = courseBean.cover;
                    // The suffix keeps its dot and is taken from the last path segment only. A
                    // cover ending "x.png" for courseId 12 gives suffix ".png" and file name
                    // "12_.png". A segment with no dot gives an empty suffix, so ".jpg" is used.
                    String lastSegment = Uri.parse(cover).getLastPathSegment();
                    // A URL with no path gives a null last segment, which is treated like a
                    // segment with no dot, so ".jpg" is used.
                    int dot = lastSegment == null ? -1 : lastSegment.lastIndexOf(".");
                    String suffix = dot < 0 ? "" : lastSegment.substring(dot);
                    String fileName = courseBean.courseId + "_" + (TextUtils.isEmpty(suffix) ? ".jpg" : suffix);
                    File file = new File(imgDefaultDir, fileName);
                    // The download is started only when the target file is absent, so a cover
                    // already on disk for the same courseId and suffix is reused and not fetched
                    // again.
                    if (!file.exists()) {
                        FileDownloader fileDownloader = new FileDownloader();
                        fileDownloader.setFileUrl(cover);
                        fileDownloader.setSaveDir(imgDefaultDir);
                        fileDownloader.setFileName(fileName);
                        fileDownloader.start();
                    }
                    // This changes the caller's bean as well as the stored row. The new cover path
                    // is set whether or not the file exists yet.
                    courseBean.cover = imgDefaultDir + File.separator + fileName;
                }
                // Reached for every new course, with or without the cover step. An existing match
                // skips the insert silently.
                mDatabase.getCourseDao().insertOne(courseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 查找数据
     *
     * @param t
     * @return
     */
    public synchronized ResourceBean findResource(ResourceBean t) {
        // Matches on userId, courseId, currentTopId and resourceId together. The result is null
        // when there is no row or when the lookup fails.
        ResourceBean item = null;
        try {
            item = mDatabase.getResourceDao()
                    .find(t.userId, t.courseId, t.currentTopId, t.resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return item;
    }


    /**
     * 查找数据
     *
     * @param t
     * @return
     */
    public synchronized ResourceBean findResourceByVid(ResourceBean t) {
        // Uses the same four-key find as findResource, but passes videoId where findResource
        // passes resourceId.
        ResourceBean item = null;
        try {
            item = mDatabase.getResourceDao()
                    .find(t.userId, t.courseId, t.currentTopId, t.videoId);
        } catch (Exception e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return item;
    }


    /**
     * 插入并返回数据
     * 判断之前是否下载过该课件
     *
     * @param item
     */
    public synchronized ResourceBean insertResourceWithResult(ResourceBean item) {
        // Returns the stored row and does not write to it if a matching row already exists.
        // Otherwise the new row first takes its download state from another row of the same user
        // with the same resourceId, under any course, so a file already fetched is not treated as
        // new. The row is then inserted and read back so the caller gets it as stored. The result
        // is null if any step throws.
        ResourceBean findBean = null;
        try {
            findBean = findResource(item);
            if (findBean == null) {
                // Example: resource 5 is already downloaded under course 1, and the same resource
                // is now added under course 2. The new row takes the first match's status, local
                // path, size, progress and track.
                List<ResourceBean> successBeans = queryResourceListByResourceId(item.resourceId, item.userId);
                if (successBeans != null && successBeans.size() > 0) {
                    ResourceBean resourceBean = successBeans.get(0);
                    item.status = resourceBean.status;
                    item.resourceLocalPath = resourceBean.resourceLocalPath;
                    item.resourceSize = resourceBean.resourceSize;
                    item.downProgress = resourceBean.downProgress;
                    item.resourceTrack = resourceBean.resourceTrack;
                }
                mDatabase.getResourceDao().insertOne(item);
                findBean = findResource(item);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return findBean;
    }


    /**
     * 插入并返回数据
     * 判断之前是否下载过该课件
     *
     * @param item
     */
    public synchronized int insertResource(ResourceBean item) {
        // Same reuse-then-insert steps as insertResourceWithResult, but returns a status instead
        // of the row. An existing row gives its own status. A new insert gives 1, and so does a
        // failure, so the two cases cannot be told apart from the result.
        try {
            ResourceBean findBean = findResource(item);
            if (findBean != null) {
                return findBean.status;
            } else {
                List<ResourceBean> successBeans = queryResourceListByResourceId(item.resourceId, item.userId);
                if (successBeans != null && successBeans.size() > 0) {
                    ResourceBean resourceBean = successBeans.get(0);
                    item.status = resourceBean.status;
                    item.resourceLocalPath = resourceBean.resourceLocalPath;
                    item.resourceSize = resourceBean.resourceSize;
                    item.downProgress = resourceBean.downProgress;
                    item.resourceTrack = resourceBean.resourceTrack;
                }
                mDatabase.getResourceDao().insertOne(item);
                return 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return 1;
    }


    /**
     * 插入讲义所属的资源，已存在则不插入
     *
     * @param item
     */
    public synchronized void insertResourceForHandout(ResourceBean item) {
        // Existing rows are left as they are. Only a newly inserted row gets status 0, and no
        // download state is copied from other rows.
        try {
            ResourceBean findBean = findResource(item);
            if (findBean == null) {
                item.status = 0;
                mDatabase.getResourceDao().insertOne(item);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    /**
     * 删除课程
     *
     * @param id
     */
    public synchronized void deleteCourse(int id) {
        // The id is the row id, not the courseId. Removal happens in three steps: every row of
        // that user with the same courseId, then resources found by queryResByTopid with that
        // courseId, then the row itself. A missing row makes the method return with no change.
        try {
            CourseBean courseBean = mDatabase.getCourseDao().find(id);
            if (courseBean == null)
                return;

            int courseId = courseBean.courseId;
            // Only rows of this row's user with this courseId are removed.
            List<CourseBean> courseBeans = mDatabase.getCourseDao().queryCourseListByCourseId(courseId, courseBean.userId);
            if (courseBeans != null && courseBeans.size() > 0) {
                mDatabase.getCourseDao().deleteAll(courseBeans);
            }

            // Only resources of the same user are selected, with the course's courseId as the top
            // id.
            List<ResourceBean> resourceBeans = mDatabase.getResourceDao().queryResByTopid(courseId, courseBean.userId);
            if (resourceBeans != null && resourceBeans.size() > 0) {
                mDatabase.getResourceDao().deleteAll(resourceBeans);
            }

            mDatabase.getCourseDao().delete(courseBean);
        } catch (Throwable e) {
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }

    /**
     * 根据parentId删除班级下课程
     *
     * @param parentId
     */
    public synchronized void deleteAllCourseByParentId(int parentId, int userId) {
        try {
            // Only course rows of this user whose parent is parentId are removed. Their resources
            // and handouts stay in place.
            List<CourseBean> courseBeans = mDatabase.getCourseDao().queryCourseDetailList(parentId, userId);
            if (courseBeans != null && courseBeans.size() > 0) {
                mDatabase.getCourseDao().deleteAll(courseBeans);
            }
        } catch (Throwable e) {
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }


    /**
     * 根据parentId 和courseId删除班级下所有课程
     * 和courseId下所有科目
     *
     * @param parentId
     * @param courseId
     */
    public synchronized void deleteAllCourseByParentIdAndCourseId(int parentId, int courseId, int userId) {
        try {
            // Selects rows by courseId, parentId and userId. The result is passed to deleteAll
            // without an empty or null check.
            List<CourseBean> courseBeans = mDatabase.getCourseDao().queryCourseListByCourseId(courseId, parentId, userId);
            mDatabase.getCourseDao().deleteAll(courseBeans);
        } catch (Throwable e) {
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }


    /**
     * 根据courseId 和用户id 删除班级
     *
     * @param courseId
     * @param userId
     */
    public synchronized void deleteCourseByCourseId(int courseId, int userId) {
        try {
            // The DAO selects rows by courseId and userId, so this removes the class row and any
            // other rows of that user with the same courseId.
            List<CourseBean> courseBeans = mDatabase.getCourseDao().queryCourseListByCourseId(courseId, userId);
            mDatabase.getCourseDao().deleteAll(courseBeans);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            SentryHelper.sendSentryException(throwable);
        }
    }

    /**
     * 根据id 查找课程并删除
     *
     * @param id
     */
    public synchronized void deleteCourseById(int id) {
        try {
            // Looks up the row by its row id and deletes it. Only the course row is affected; its
            // resources are not touched.
            CourseBean course = mDatabase.getCourseDao().find(id);
            mDatabase.getCourseDao().delete(course);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            SentryHelper.sendSentryException(throwable);
        }
    }


    /**
     * 更新科目文件夹完成标志
     *
     * @param courseBean
     */
    public synchronized void updateCourseEndFlagById(CourseBean courseBean) {
        try {
            // Writes the passed bean back as a whole, so every field of the bean replaces the
            // stored values, not just the end flag.
            mDatabase.getCourseDao().update(courseBean);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            SentryHelper.sendSentryException(throwable);
        }
    }


    /**
     * 查询课程列表
     *
     * @param parentId 所属父组id
     * @param userId   用户id
     * @return
     */
    public synchronized List<CourseBean> queryCourseDetailList(int parentId, int userId) {
        // Builds a three-level tree. It gets the courses under the parent, then attaches the
        // resources of each course, found by course, parent and user, and then attaches the
        // handouts of each resource. This runs one query per course and one per resource. If a
        // later query throws, the list already fetched is still returned, with only some items
        // filled in. If the first query throws, the result is null.
        List<CourseBean> courseBeans = null;
        try {
            courseBeans = mDatabase.getCourseDao().queryCourseDetailList(parentId, userId);
            if (courseBeans != null && courseBeans.size() > 0) {
                for (CourseBean courseBean : courseBeans) {
                    List<ResourceBean> resourceBeans = mDatabase.getResourceDao().queryResList(courseBean.courseId, courseBean.parentId, courseBean.userId);
                    courseBean.resourceBeanList = resourceBeans;
                    if (resourceBeans != null && resourceBeans.size() > 0) {
                        for (ResourceBean resourceBean : resourceBeans) {
                            List<HandoutBean> handoutBeans = mDatabase.getHandoutDao().queryHandoutsByVideoId(resourceBean.userId, resourceBean.currentTopId, resourceBean.courseId, resourceBean.resourceId);
                            resourceBean.handoutBeans = handoutBeans;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }

        return courseBeans;
    }

    /**
     * 根据uid 查询所有
     *
     * @param userId
     */
    public List<ResourceBean> queryResourceList(int userId) {
        // Not synchronized and not wrapped in a catch, so it can run alongside the locked methods
        // and DAO failures reach the caller.
        return mDatabase.getResourceDao().queryResourceList(userId);
    }

    /**
     * 更新
     */
    public void updateResource(ResourceBean item) {
        // Not synchronized, unlike most writes here. The whole bean is written back.
        try {
            mDatabase.getResourceDao().update(item);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    /**
     * 更新
     */
    public synchronized void updateResourceListByResourceId(ResourceBean item) {
        try {
            // The query, the edits and updateAll that follow all run under the lock.
            List<ResourceBean> resourceBeans = queryResourceListByResourceId(item.resourceId, item.userId);
            if (resourceBeans != null && resourceBeans.size() > 0) {
                for (ResourceBean resourceBean : resourceBeans) {
                    // These five fields copy the shared download state onto every row of the same
                    // user with the same resourceId, under any course.
                    resourceBean.status = item.status;
                    resourceBean.downProgress = item.downProgress;
                    resourceBean.resourceTrack = item.resourceTrack;
                    resourceBean.resourceSize = item.resourceSize;
                    resourceBean.resourceLocalPath = item.resourceLocalPath;
                }
                mDatabase.getResourceDao().updateAll(resourceBeans);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 更新
     */
    public void updateResourceListByVid(ResourceBean item) {
        // Not synchronized. The lock is held only during the call to queryResourceListByVid, so
        // the edits and updateAll can interleave with other threads' writes.
        try {
            List<ResourceBean> resourceBeans = queryResourceListByVid(item.videoId, item.userId);
            if (resourceBeans != null && resourceBeans.size() > 0) {
                for (ResourceBean resourceBean : resourceBeans) {
                    resourceBean.status = item.status;
                    resourceBean.downProgress = item.downProgress;
                    resourceBean.resourceTrack = item.resourceTrack;
                    resourceBean.resourceSize = item.resourceSize;
                    resourceBean.resourceLocalPath = item.resourceLocalPath;
                }
                mDatabase.getResourceDao().updateAll(resourceBeans);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    /**
     * 删除所有课程班级和子集课程数据
     *
     * @param courseBean
     */
    public synchronized void deleteCourseClassAndChild(CourseBean courseBean) {
        try {
            // A courseType of 3 also removes every course row of this user whose parent is this
            // courseId, before its resources are removed. Intrinsic locks are reentrant, so the
            // nested synchronized calls do not block.
            if (courseBean.courseType == 3) {
                //全删 课程  班级
                deleteAllCourseByParentId(courseBean.courseId, courseBean.userId);
            }

            // Resources are selected with the two-argument queryResList using this courseId and
            // userId. After that, the row itself is deleted.
            deleteAllResByParentId(courseBean.courseId, courseBean.userId);
            mDatabase.getCourseDao().delete(courseBean);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 删除所有课程班级和子集课程数据
     *
     * @param courseBean
     */
    public synchronized void deleteCourseAndChild(CourseBean courseBean) {
        try {
            // The row is deleted before the parent check, so the child count below no longer
            // includes it.
            mDatabase.getCourseDao().delete(courseBean);
            // Looks up the parent row: the top-level row, with parentId 0, whose courseId equals
            // this course's parentId.
            CourseBean courseBeanParent = queryCourseDetail(0, courseBean.parentId, courseBean.userId);
            if (courseBeanParent != null) {
                // Example: class 10 holds only course 7. After course 7 is deleted, this list is
                // empty, so class 10's row is deleted by its row id.
                List<CourseBean> courseBeanList = queryCourseDetailList(courseBeanParent.courseId, courseBean.userId);
                if (courseBeanList == null || courseBeanList.size() == 0) {
                    //没有课程了 删除班级
                    deleteCourseById(courseBeanParent.id);
                }
            }

            // The course's courseId and parentId are passed in that order, so resources are
            // selected by this course within its parent for this user.
            deleteAllResByParentIdAndCourseId(courseBean.courseId, courseBean.parentId, courseBean.userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 删除没有资源的课程
     *
     * @param courseId
     * @param parentId
     * @param userId
     */
    public synchronized void deleteCourseNoChild(int courseId, int parentId, int userId) {
        try {
            // The row is found by parent and courseId. If no row matches, nothing is deleted.
            CourseBean courseBean = queryCourseDetail(parentId, courseId, userId);
            if (courseBean == null)
                return;
            // The branch depends on the stored row's courseType, not on any type passed in by the
            // caller.
            if (courseBean.courseType == 3) {
                // A course is counted as empty only when the resource query returns nothing. The
                // handouts attached to each resource do not affect the check.
                List<ResourceBean> resourceBeanList = queryResListWithHandouts(courseId, courseBean.parentId, userId);
                if (resourceBeanList == null || resourceBeanList.size() == 0) {
                    //没有资源了 删除课程
                    deleteCourseById(courseBean.id);
                }

                // The helper actually queries by parent, so this lists the course rows whose
                // parentId is the class's courseId. When the last course has just been removed,
                // the class rows with courseId equal to parentId are deleted.
                List<CourseBean> courseBeans = queryCourseListByCourseId(courseBean.parentId, userId);
                if (courseBeans == null || courseBeans.size() == 0) {
                    //没有课程了 删除班级
                    deleteCourseByCourseId(parentId, userId);
                }
            } else {
                // For other course types, courseId is passed as both the course and the parent, so
                // the resources are looked up with the course as its own top.
                List<ResourceBean> resourceBeanList = queryResListWithHandouts(courseId, courseId, userId);
                if (resourceBeanList == null || resourceBeanList.size() == 0) {
                    //没有资源了 删除课程
                    deleteCourseById(courseBean.id);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    /**
     * 获取课程列表 用户uid
     *
     * @param userId
     */
    public synchronized List<CourseBean> queryCourseListByUid(int userId) {
        // For each course of the user, fills in count, endFlag and totalSize from aggregate
        // queries over resources and handouts. If the first query throws, the empty list created
        // here is returned.
        List<CourseBean> courseBeanList = new ArrayList<>();
        try {
            courseBeanList = mDatabase.getCourseDao().getAllByUserId(userId);
            if (courseBeanList != null && courseBeanList.size() > 0) {
                for (CourseBean courseBean : courseBeanList) {
                    // The flag starts as true, so if a later query for this course throws, it
                    // stays true.
                    courseBean.endFlag = true;
                    CalculateResultBean resCount = mDatabase.getResourceDao().calculateAll(courseBean.userId, courseBean.courseId);
                    CalculateResultBean handoutCount = mDatabase.getHandoutDao().calculateAll(courseBean.userId, courseBean.courseId);
                    // Each aggregate may be null, and a null aggregate counts as 0. Example: 3
                    // resources and 2 handouts give an allSize of 5.
                    int allSize = (resCount == null ? 0 : resCount.count) + (handoutCount == null ? 0 : handoutCount.count);

                    CalculateResultBean resCountSuccess = mDatabase.getResourceDao().calculateAllDownloadSuccess(courseBean.userId, courseBean.courseId);
                    CalculateResultBean handoutCountSuccess = mDatabase.getHandoutDao().calculateAllDownloadSuccess(courseBean.userId, courseBean.courseId);
                    int downloadSuccessSize = (resCountSuccess == null ? 0 : resCountSuccess.count) + (handoutCountSuccess == null ? 0 : handoutCountSuccess.count);

                    //计算总大小
                    double allResSize = resCountSuccess == null ? 0 : resCountSuccess.size;
                    double allHandoutSize = handoutCountSuccess == null ? 0 : handoutCountSuccess.size;
                    // Only successfully downloaded resources and handouts add to the size, so
                    // partly fetched files are not counted.
                    courseBean.totalSize = allResSize + allHandoutSize;

                    courseBean.count = downloadSuccessSize;
                    // Continuing the example: if 4 of the 5 succeeded, count is 4 and endFlag is
                    // false. With 5 of 5, endFlag is true. A course with no items gives 0 == 0,
                    // which is true.
                    courseBean.endFlag = allSize == downloadSuccessSize;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return courseBeanList;
    }


    /**
     * 查询课程
     *
     * @param parentId 所属父组id
     * @param courseId 所属课程id
     * @param userId   用户id
     * @return
     */
    public synchronized CourseBean queryCourseDetail(int parentId, int courseId, int userId) {
        CourseBean item = null;
        try {
            // The DAO's queryCourseDetail matches a row id rather than the parent, so the parent is picked here.
            for (CourseBean c : mDatabase.getCourseDao().queryCourseListByCourseId(courseId, userId)) {
                // Keeps the first row whose parentId equals the requested one and ignores later
                // matches. Example: parentId 0 picks the top-level row for that courseId. If
                // nothing matches, or the DAO list is null (the resulting exception is caught),
                // the result is null.
                if (item == null && Integer.valueOf(parentId).equals(c.parentId)) item = c;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }

        return item;
    }


    /**
     * 查询课程列表
     *
     * @param parentId
     */
    public synchronized List<CourseBean> queryCourseListByCourseId(int parentId, int userId) {
        // Despite its name, this calls the DAO's parent query, so the first argument is used as a
        // parent id. A failure returns the empty list created here. A null from the DAO is passed
        // on as it is.
        List<CourseBean> courseBeans = new ArrayList<>();
        try {
            courseBeans = mDatabase.getCourseDao().queryCourseListByParentId(parentId, userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return courseBeans;
    }


    /**
     * 查询课程资源列表
     *
     * @param parentId 所属父组id
     * @param userId   用户id
     * @return
     */
    public synchronized List<ResourceBean> queryResByParentId(int parentId, int userId) {
        List<ResourceBean> item = null;
        try {
            // Uses the two-argument queryResList. The result is null on failure.
            item = mDatabase.getResourceDao().queryResList(parentId, userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return item;
    }


    /**
     * 删除指定资源
     */
    public synchronized void deleteResourceById(int resId, int cid, int pid, int uid, int courseType) {
        // Deletes the user's rows for resId within course cid and parent pid, then prunes empty
        // records. For courseType 3, the course is looked up under parent pid. For any other type,
        // it is looked up as a top-level row with parent 0, and deleteCourseNoChild then applies
        // its own branch based on the stored type.
        try {
            List<ResourceBean> resourceBean = mDatabase.getResourceDao().queryResListByResId(uid, cid, pid, resId);
            if (resourceBean != null && resourceBean.size() > 0) {
                mDatabase.getResourceDao().deleteAll(resourceBean);
            }

            if (courseType == 3) {
                deleteCourseNoChild(cid, pid, uid);
            } else {
                deleteCourseNoChild(cid, 0, uid);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            SentryHelper.sendSentryException(throwable);
        }
    }


    /**
     * 删除指定资源
     */
    public synchronized void deleteRes(String vid, int cid, int pid, int uid, int courseType) {
        // Same deletion and pruning as deleteResourceById, but rows are matched by video id within
        // the course, parent and user.
        try {
            List<ResourceBean> resourceBean = mDatabase.getResourceDao().queryResByVid(cid, pid, uid, vid);
            if (resourceBean != null && resourceBean.size() > 0) {
                mDatabase.getResourceDao().deleteAll(resourceBean);
            }

            if (courseType == 3) {
                deleteCourseNoChild(cid, pid, uid);
            } else {
                deleteCourseNoChild(cid, 0, uid);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            SentryHelper.sendSentryException(throwable);
        }
    }


    /**
     * 根据vid查找资源
     * 删除指定资源
     *
     * @param vid
     */
    public synchronized void deleteResByVid(String vid, int userId) {
        try {
            // Removes every row of this user with the video id, under any course. Unlike
            // deleteRes, it does not prune empty courses or classes afterwards.
            List<ResourceBean> resourceBean = mDatabase.getResourceDao().queryResByVid(vid, userId);
            if (resourceBean != null && resourceBean.size() > 0) {
                mDatabase.getResourceDao().deleteAll(resourceBean);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            SentryHelper.sendSentryException(throwable);
        }
    }


    /**
     * 删除所有课程资源
     *
     * @param parentId
     */
    public synchronized void deleteAllResByParentId(int parentId, int userId) {
        try {
            List<ResourceBean> resourceBean = mDatabase.getResourceDao().queryResList(parentId, userId);
            if (resourceBean != null && resourceBean.size() > 0) {
                mDatabase.getResourceDao().deleteAll(resourceBean);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 删除所有课程资源
     *
     * @param parentId
     * @param courseId
     */
    public synchronized void deleteAllResByParentIdAndCourseId(int parentId, int courseId, int userId) {
        try {
            // The arguments are passed in the same order they arrive. Nothing is deleted when the
            // query returns no rows.
            List<ResourceBean> resourceBean = mDatabase.getResourceDao().queryResList(parentId, courseId, userId);
            if (resourceBean != null && resourceBean.size() > 0) {
                mDatabase.getResourceDao().deleteAll(resourceBean);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    /**
     * 课程下载状态
     *
     * @param resourceBean
     */
    public synchronized void updateResStatuesByVid(ResourceBean resourceBean) {
        try {
            // Passes only size, local path and status together with the video id and user. A
            // failure is reported but not printed, unlike most other methods here.
            mDatabase.getResourceDao().update(resourceBean.videoId, resourceBean.userId, resourceBean.resourceSize, resourceBean.resourceLocalPath, resourceBean.status);
        } catch (Throwable e) {
            SentryHelper.sendSentryException(e);
        }
    }


    /**
     * 查询课程资源列表及各资源的讲义
     *
     * @param courseId 课程id
     * @param parentId 父科目
     * @param userId   用户id
     */
    public synchronized List<ResourceBean> queryResListWithHandouts(int courseId, int parentId, int userId) {
        List<ResourceBean> resBeans = new ArrayList<>();
        try {
            resBeans = mDatabase.getResourceDao().queryResList(courseId, parentId, userId);
            if (resBeans != null && resBeans.size() > 0) {
                for (ResourceBean resourceBean : resBeans) {
                    // Each resource's resourceId is passed as the video id argument when its
                    // handouts are loaded, so handouts are linked to resources by that id.
                    List<HandoutBean> handoutBeans = mDatabase.getHandoutDao().queryHandoutsByVideoId(resourceBean.userId, resourceBean.currentTopId, resourceBean.courseId, resourceBean.resourceId);
                    resourceBean.handoutBeans = handoutBeans;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return resBeans;
    }


    /**
     * 查询指定课程资源列表
     *
     * @param pid
     * @param cid
     * @param uid
     * @param rid
     * @return
     */
    public synchronized ResourceBean queryResByResId(int pid, int cid, int uid, int rid) {
        ResourceBean item = null;
        try {
            // The DAO takes the resource id first, so the order here differs from this method's
            // own parameter order.
            item = mDatabase.getResourceDao().queryResByResId(rid, pid, cid, uid);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return item;
    }

    /**
     * 根据vid 查找资源列表
     *
     * @param vid
     * @return
     */
    public synchronized List<ResourceBean> queryResByVidWithSuccess(String vid, int userId) {
        List<ResourceBean> item = null;
        try {
            item = mDatabase.getResourceDao().queryResByVidWithSuccess(vid, userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return item;
    }

    /**
     * 根据resourceId 查找资源列表
     *
     * @param resourceId
     * @return
     */
    public synchronized List<ResourceBean> queryResByResourceIdWithSuccess(int resourceId, int userId) {
        List<ResourceBean> resourceBeans = new ArrayList<>();
        try {
            // The empty list created here is returned only when the DAO throws.
            resourceBeans = mDatabase.getResourceDao().queryResByResourceIdWithSuccess(resourceId, userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return resourceBeans;
    }


    /**
     * 查询当前用户下未下载成功的资源
     *
     * @param userId
     * @return
     */
    public synchronized List<ResourceBean> queryResByVidWithNotSuccess(int userId) {
        List<ResourceBean> resourceBeans = new ArrayList<>();
        try {
            // Despite the name, no video id is given. The query filters only by the user.
            resourceBeans = mDatabase.getResourceDao().queryResByVidWithNotSuccess(userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return resourceBeans;
    }

    /**
     * 查询当前用户下面所有课件
     *
     * @param userId
     * @return
     */
    public synchronized List<ResourceBean> queryResByUserId(int userId) {
        List<ResourceBean> resList = new ArrayList<>();
        try {
            resList = mDatabase.getResourceDao().queryResByUserId(userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return resList;
    }


    /**
     * 更新状态
     *
     * @param resBean 资源bean
     */
    public synchronized void updateResourceStatus(ResourceBean resBean) {
        try {
            // Passes video id, user, top id and course id together with the new status. No size,
            // path or progress is sent.
            mDatabase.getResourceDao().update(resBean.videoId, resBean.userId, resBean.currentTopId, resBean.courseId, resBean.status);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    /**
     * 根据vid查找资源
     *
     * @param vid
     * @param userId
     * @return
     */
    public synchronized List<ResourceBean> queryResourceByVid(String vid, int userId) {
        List<ResourceBean> resourceBeans = null;
        try {
            // Uses the DAO's queryResByVid. queryResourceListByVid below uses a different DAO
            // query with the same arguments.
            resourceBeans = mDatabase.getResourceDao().queryResByVid(vid, userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return resourceBeans;
    }


    /**
     * 根据vid查找资源
     *
     * @param vid
     * @param userId
     * @return
     */
    public synchronized List<ResourceBean> queryResourceListByVid(String vid, int userId) {
        List<ResourceBean> resourceBeans = null;
        try {
            resourceBeans = mDatabase.getResourceDao().queryResourceListByVid(vid, userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return resourceBeans;
    }


    /**
     * 根据resourceId查找资源
     *
     * @param resourceId
     * @param userId
     * @return
     */
    public synchronized List<ResourceBean> queryResourceListByResourceId(int resourceId, int userId) {
        List<ResourceBean> resourceBeans = null;
        try {
            // Only Exception is caught here, so an Error propagates to insertResource and the
            // other callers.
            resourceBeans = mDatabase.getResourceDao().queryResourceListByResourceId(resourceId, userId);
        } catch (Exception e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return resourceBeans;
    }


    /**
     * 删除资源
     *
     * @param item
     */
    public synchronized void deleteResource(ResourceBean item) {
        try {
            // Deletes by the bean itself. The course rows and handouts stay in place.
            mDatabase.getResourceDao().delete(item);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    /**
     * 查询课程资源
     *
     * @param courseId
     * @param currentTopId 课程父id
     * @param userId
     * @return
     */
    public synchronized List<ResourceBean> queryResourcesByCourseId(int courseId, int currentTopId, int userId) {
        List<ResourceBean> resourceBeanList = new ArrayList<>();
        try {
            resourceBeanList = mDatabase.getResourceDao().queryResList(courseId, currentTopId, userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return resourceBeanList;
    }

    /**
     * 查询课程资源
     *
     * @param vid
     * @param courseId
     * @param currentTopId
     * @param userId
     * @return
     */
    public synchronized List<HandoutBean> queryHandoutsByResourceId(int vid, int courseId, int currentTopId, int userId) {
        List<HandoutBean> handoutBeans = new ArrayList<>();
        try {
            // The resource id is given to the DAO in its video id position, the same link that
            // queryResListWithHandouts uses.
            handoutBeans = mDatabase.getHandoutDao().queryHandoutsByVideoId(userId, currentTopId, courseId, vid);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return handoutBeans;
    }


    public synchronized List<HandoutBean> getAllHandouts() {
        try {
            // This and the handout queries below return null on failure, unlike the list methods
            // above that fall back to an empty list.
            return mDatabase.getHandoutDao().getAll();
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return null;
    }

    public synchronized List<HandoutBean> queryHandoutsByUserId(int userId) {
        try {
            return mDatabase.getHandoutDao().queryHandoutsByUserId(userId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return null;
    }


    public synchronized List<HandoutBean> queryHandoutsByParentId(int userId, int currentTopId) {
        try {
            return mDatabase.getHandoutDao().queryHandoutsByParentId(userId, currentTopId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return null;
    }


    public synchronized List<HandoutBean> queryHandoutsByCourseId(int userId, int currentTopId, int courseId) {
        try {
            return mDatabase.getHandoutDao().queryHandoutsByCourseId(userId, currentTopId, courseId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return null;
    }


    public synchronized List<HandoutBean> queryHandoutsByVid(int userId, int currentTopId, int courseId, int vid) {
        try {
            return mDatabase.getHandoutDao().queryHandoutsByVideoId(userId, currentTopId, courseId, vid);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return null;
    }


    public synchronized HandoutBean findHandout(int userId, int currentTopId, int courseId, int vid, int fileId) {
        try {
            // Matches a single handout by user, top, course, video id and file id. The result is
            // null if the lookup fails.
            return mDatabase.getHandoutDao().findHandout(userId, currentTopId, courseId, vid, fileId);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return null;
    }


    public synchronized List<HandoutBean> queryHandoutsById(int userId, int id) {
        try {
            return mDatabase.getHandoutDao().queryHandoutsById(userId, id);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return null;
    }


    public synchronized void insertHandout(HandoutBean handoutBean) {
        try {
            // Inserts directly, with none of the existence check that the resource and course
            // inserts make.
            mDatabase.getHandoutDao().insertOne(handoutBean);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    public synchronized void updateHandout(HandoutBean handoutBean) {
        try {
            mDatabase.getHandoutDao().update(handoutBean);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized void updateHandoutByResourceFileId(HandoutBean handoutBean) {
        try {
            // Loads every handout of this user that shares the resourceFileId, so one download's
            // progress is copied to all of them.
            List<HandoutBean> handoutBeanList = mDatabase.getHandoutDao().queryHandoutsById(handoutBean.userId, handoutBean.resourceFileId);
            for (HandoutBean handoutBean1 : handoutBeanList) {
                handoutBean1.fileTotalSize = handoutBean.fileTotalSize;
                handoutBean1.fileSize = handoutBean.fileSize;
                handoutBean1.downloadProgress = handoutBean.downloadProgress;
                handoutBean1.fileLocalPath = handoutBean.fileLocalPath;
                handoutBean1.downloadStatus = handoutBean.downloadStatus;
            }

            // Called even when the list is empty, and the write covers every field of each loaded
            // bean.
            mDatabase.getHandoutDao().updateAll(handoutBeanList);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    public synchronized void deleteHandout(HandoutBean handoutBean) {
        try {
            mDatabase.getHandoutDao().delete(handoutBean);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    public synchronized void deleteHandouts(List<HandoutBean> handoutBeans) {
        try {
            // The list is passed straight to the DAO with no null or empty check here.
            mDatabase.getHandoutDao().deleteAll(handoutBeans);
        } catch (Throwable e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

}
