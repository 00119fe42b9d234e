package com.zalnoza.app.study.download.db;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDao_Impl implements CourseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseBean> __insertionAdapterOfCourseBean;

  private final EntityDeletionOrUpdateAdapter<CourseBean> __deletionAdapterOfCourseBean;

  private final EntityDeletionOrUpdateAdapter<CourseBean> __updateAdapterOfCourseBean;

  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseBean = new EntityInsertionAdapter<CourseBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Course` (`id`,`user_id`,`parent_id`,`course_id`,`course_type`,`cover`,`course_name`,`major_name`,`sort`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.parentId);
        }
        stmt.bindLong(4, value.courseId);
        stmt.bindLong(5, value.courseType);
        if (value.cover == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cover);
        }
        if (value.courseName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.courseName);
        }
        if (value.majorName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.majorName);
        }
        stmt.bindLong(9, value.sort);
        if (value.createTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.createTime);
        }
      }
    };
    this.__deletionAdapterOfCourseBean = new EntityDeletionOrUpdateAdapter<CourseBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Course` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfCourseBean = new EntityDeletionOrUpdateAdapter<CourseBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Course` SET `id` = ?,`user_id` = ?,`parent_id` = ?,`course_id` = ?,`course_type` = ?,`cover` = ?,`course_name` = ?,`major_name` = ?,`sort` = ?,`create_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.parentId);
        }
        stmt.bindLong(4, value.courseId);
        stmt.bindLong(5, value.courseType);
        if (value.cover == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cover);
        }
        if (value.courseName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.courseName);
        }
        if (value.majorName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.majorName);
        }
        stmt.bindLong(9, value.sort);
        if (value.createTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.createTime);
        }
        stmt.bindLong(11, value.id);
      }
    };
  }

  @Override
  public void insertOne(final CourseBean CourseBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseBean.insert(CourseBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CourseBean> CourseBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseBean.insert(CourseBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final CourseBean... CourseBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseBean.insert(CourseBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final CourseBean CourseBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfCourseBean.handle(CourseBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<CourseBean> CourseBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCourseBean.handleMultiple(CourseBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final CourseBean... CourseBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCourseBean.handleMultiple(CourseBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CourseBean CourseBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCourseBean.handle(CourseBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<CourseBean> CourseBeanList) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCourseBean.handleMultiple(CourseBeanList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final CourseBean... CourseBeanList) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCourseBean.handleMultiple(CourseBeanList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CourseBean> getAllByUserId(final int userId) {
    final String _sql = "SELECT * FROM Course WHERE user_id = ? ORDER BY sort ,create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseBean> getAll() {
    final String _sql = "SELECT * FROM Course ORDER BY sort ,create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CourseBean find(final int userId) {
    final String _sql = "SELECT * FROM Course WHERE user_id = ? ORDER BY sort ,create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final CourseBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CourseBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _result.cover = _cursor.getString(_cursorIndexOfCover);
        _result.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _result.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseBean> queryCourseListByParentId(final int parentId, final int userId) {
    final String _sql = "SELECT * FROM Course WHERE user_id = ? AND parent_id = ? ORDER BY sort ,create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseBean> queryCourseDetailList(final int courseId, final int userId) {
    final String _sql = "SELECT * FROM Course WHERE user_id = ? AND course_id = ? ORDER BY course_type ASC,sort ,create_time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseBean> queryCourseListByCourseId(final int courseId, final int userId) {
    final String _sql = "SELECT * FROM Course WHERE user_id = ? AND course_id = ? ORDER BY sort ASC,create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CourseBean queryCourseDetail(final int courseId, final int userId, final int id) {
    final String _sql = "SELECT * FROM Course WHERE user_id = ? AND course_id = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final CourseBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CourseBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _result.cover = _cursor.getString(_cursorIndexOfCover);
        _result.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _result.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CourseBean find(final int userId, final int courseId, final int courseType) {
    final String _sql = "SELECT * FROM Course WHERE user_id = ? AND course_id = ? AND course_type = ? ORDER BY sort ASC,create_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final CourseBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CourseBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _result.cover = _cursor.getString(_cursorIndexOfCover);
        _result.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _result.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseBean> queryCourseListByCourseId(final int userId, final int courseId,
      final int courseType) {
    final String _sql = "SELECT * FROM Course WHERE course_type = ? AND course_id = ? AND user_id = ? ORDER BY sort ASC,create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseBean> queryCourseListByCourseId(final int courseId) {
    final String _sql = "SELECT * FROM Course WHERE course_id = ? ORDER BY course_type ASC,create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
