/*
 * Stores and reads HandoutBean rows in the Handout table of a Room database, running every
 * statement on the calling thread. The constructor builds three statement adapters for insert,
 * delete and update, and all write methods share them. Each adapter holds its SQL and copies bean
 * fields into numbered placeholders. Every write method wraps its adapter call in a database
 * transaction, so a batch either commits as a whole or rolls back. The read methods bind their
 * filter values into a pooled RoomSQLiteQuery, look up column positions by name, copy each cursor
 * row into a new HandoutBean, and then close the cursor and release the statement in a finally
 * block. Two aggregate queries return a row count and a summed file_total_size in a
 * CalculateResultBean.
 */
package com.zalnoza.app.study.download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HandoutDao with direct SQL and holds no state beyond the database and the three
 * adapters. Field-to-column mapping is not one-to-one by name: resourceId maps to video_id and
 * fileLocalPath maps to resource_handout_path. A new or renamed field must therefore be changed in
 * the insert and update SQL, in both binders and in every row-reading method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HandoutDao_Impl implements HandoutDao {
   // Database that every statement runs against; it also supplies the begin, mark-successful and
   // end transaction calls used by the write methods.
   private final RoomDatabase db;

   // Inserts one row per bean with INSERT OR REPLACE; insertOne and both insertAll overloads use
   // it.
   private final EntityInsertionAdapter<HandoutBean> __insertionAdapterOfHandoutBean;

   // Deletes the row whose id equals the bean's id; every other bean field is ignored by this
   // adapter.
   private final EntityDeletionOrUpdateAdapter<HandoutBean> __deletionAdapterOfHandoutBean;

   // Rewrites all fifteen columns of the row whose id matches the bean's id. Its handle and
   // handleMultiple results are the changed-row counts that update and updateAll return.
   private final EntityDeletionOrUpdateAdapter<HandoutBean> __updateAdapterOfHandoutBean;

  // Builds the three adapters against the same database object that the query methods use, so
  // writes and reads go through one database.
  public HandoutDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfHandoutBean = new EntityInsertionAdapter<HandoutBean>(db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder numbers 1 to 15 used by bind below. nullif(?, 0)
        // stores NULL instead of 0 for id, so a bean whose id is still 0 does not insert the
        // literal value 0. OR REPLACE makes a row that collides with an existing one on a unique
        // or key column replace it instead of failing.
        return "INSERT OR REPLACE INTO `Handout` (`id`,`user_id`,`course_id`,`video_id`,`resource_file_id`,`super_parent_type`,`super_parent_id`,`file_format`,`file_name`,`file_size`,`file_url`,`resource_handout_path`,`file_total_size`,`download_status`,`download_progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HandoutBean value) {
        // Placeholder 1 feeds nullif. A bean with id 0 is written as NULL, while a bean with id 7
        // is written as 7.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.courseId);
        // resourceId is written to the video_id column, and the read methods map video_id back
        // into resourceId.
        stmt.bindLong(4, value.resourceId);
        stmt.bindLong(5, value.resourceFileId);
        stmt.bindLong(6, value.superParentType);
        stmt.bindLong(7, value.superParentId);
        // The explicit bindNull branch keeps a null string from reaching bindString, so the column
        // holds SQL NULL for that field.
        if (value.fileFormat == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.fileFormat);
        }
        if (value.fileName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fileName);
        }
        // fileSize is bound as a double, while fileTotalSize at slot 13 is bound as a long, so the
        // two size columns receive different numeric types.
        stmt.bindDouble(10, value.fileSize);
        if (value.fileUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fileUrl);
        }
        // fileLocalPath is stored in the resource_handout_path column.
        if (value.fileLocalPath == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fileLocalPath);
        }
        stmt.bindLong(13, value.fileTotalSize);
        // downloadStatus and downloadProgress are stored as plain integers.
        // calculateAllDownloadSuccess filters on download_status equal to 3.
        stmt.bindLong(14, value.downloadStatus);
        stmt.bindLong(15, value.downloadProgress);
      }
    };
    this.__deletionAdapterOfHandoutBean = new EntityDeletionOrUpdateAdapter<HandoutBean>(db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row. A bean whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `Handout` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HandoutBean value) {
        // Only one placeholder exists, so only the id field of the bean is read.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfHandoutBean = new EntityDeletionOrUpdateAdapter<HandoutBean>(db) {
      @Override
      public String createQuery() {
        // Sets all fifteen columns, including id, and matches the row on id through placeholder
        // 16. Because slots 1 and 16 receive the same value, the id itself never changes. OR ABORT
        // makes a constraint violation stop the statement and throw, which skips
        // setTransactionSuccessful in update or updateAll and so rolls the whole batch back.
        return "UPDATE OR ABORT `Handout` SET `id` = ?,`user_id` = ?,`course_id` = ?,`video_id` = ?,`resource_file_id` = ?,`super_parent_type` = ?,`super_parent_id` = ?,`file_format` = ?,`file_name` = ?,`file_size` = ?,`file_url` = ?,`resource_handout_path` = ?,`file_total_size` = ?,`download_status` = ?,`download_progress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HandoutBean value) {
        // Slots 1 to 15 repeat the insertion binder's order exactly; a change to one column list
        // must be mirrored in both binders and both SQL strings.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.courseId);
        // As in the insert, resourceId feeds video_id here.
        stmt.bindLong(4, value.resourceId);
        stmt.bindLong(5, value.resourceFileId);
        stmt.bindLong(6, value.superParentType);
        stmt.bindLong(7, value.superParentId);
        if (value.fileFormat == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.fileFormat);
        }
        if (value.fileName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fileName);
        }
        // Same double binding for file_size as the insert, so an update does not change the
        // column's stored numeric type.
        stmt.bindDouble(10, value.fileSize);
        if (value.fileUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fileUrl);
        }
        if (value.fileLocalPath == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fileLocalPath);
        }
        stmt.bindLong(13, value.fileTotalSize);
        stmt.bindLong(14, value.downloadStatus);
        stmt.bindLong(15, value.downloadProgress);
        // Slot 16 is the WHERE id, bound from the same field as slot 1. With id 5, the statement
        // becomes SET id = 5, ... WHERE id = 5.
        stmt.bindLong(16, value.id);
      }
    };
  }

  // Inserts or replaces one row inside its own transaction; no generated row id is returned to the
  // caller.
  @Override
  public void insertOne(final HandoutBean bean) {
    // Room's guard against running this blocking call from inside a suspending transaction; it
    // throws instead of proceeding.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfHandoutBean.insert(bean);
      // Marks the transaction for commit only after insert returned normally. If insert throws,
      // this line is skipped and endTransaction rolls the work back.
      db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always ended, whether it commits or rolls back.
      db.endTransaction();
    }
  }

  // Varargs batch: every bean is inserted in one transaction, so if one insert throws, none of the
  // beans stay written.
  @Override
  public void insertAll(final HandoutBean... beans) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each bean in the array is bound and executed through the same insertion adapter.
      __insertionAdapterOfHandoutBean.insert(beans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // List form of insertAll, with the same all-or-nothing transaction. If id is unique in the
  // table, two beans with the same nonzero id leave the later one's values, because OR REPLACE
  // removes the earlier row.
  @Override
  public void insertAll(final List<HandoutBean> beans) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfHandoutBean.insert(beans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Deletes the row whose id equals bean.id. No count is returned, so a missing row goes unnoticed
  // by the caller.
  @Override
  public void delete(final HandoutBean bean) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the bean through the deletion adapter and runs one DELETE.
      __deletionAdapterOfHandoutBean.handle(bean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Deletes each bean's row in one transaction, so either all listed ids are removed or, if a
  // statement throws, none are.
  @Override
  public void deleteAll(final HandoutBean... beans) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfHandoutBean.handleMultiple(beans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // List overload of deleteAll with the same transaction. Beans that share an id delete that row
  // once; the later DELETE finds nothing and simply affects zero rows.
  @Override
  public void deleteAll(final List<HandoutBean> beans) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfHandoutBean.handleMultiple(beans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows the UPDATE changed. It returns 0 when no row has bean.id, which
  // lets callers tell a missing row from a successful update.
  @Override
  public int update(final HandoutBean bean) {
    // The accumulator is returned only after endTransaction, so a nonzero result reflects a
    // committed update.
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs one UPDATE for this bean and yields its changed-row count.
      _total +=__updateAdapterOfHandoutBean.handle(bean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _total;
  }

  // Sums the changed rows over all beans in one transaction. For example, three beans whose ids
  // each name one row, where two of those ids exist, give 2.
  @Override
  public int updateAll(final HandoutBean... beans) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple returns the summed row count for the whole batch, which is added to the
      // zero start value.
      _total +=__updateAdapterOfHandoutBean.handleMultiple(beans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _total;
  }

  // List overload of updateAll with the same counting and the same single transaction; an
  // exception from any bean rolls back all of them.
  @Override
  public int updateAll(final List<HandoutBean> beans) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _total +=__updateAdapterOfHandoutBean.handleMultiple(beans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _total;
  }

  // Loads every row of Handout with no filter and no ORDER BY, so the list order is whatever
  // SQLite yields. An empty table gives an empty list, not null.
  @Override
  public List<HandoutBean> getAll() {
    final String _sql = "SELECT * FROM Handout";
    // Takes a pooled query object with zero argument slots; it must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; false asks for no copied cursor, and null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, rather than per row. A column
      // missing from the result throws here, before any bean is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      // The list is sized to the cursor's row count, so adding every row needs no growth.
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        // Ids and keys are read with getInt, matching the int values the binders wrote with
        // bindLong. file_total_size alone is read with getLong, and file_size with getDouble.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        // video_id is read back into resourceId, mirroring both binders.
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        // fileFormat, fileName, fileUrl and fileLocalPath may hold NULL in the table, since the
        // binders write NULL for null fields.
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run even if reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every handout of one user, unordered; a user with no rows gives an empty list.
  @Override
  public List<HandoutBean> queryHandoutsByUserId(int userId) {
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?)";
    // One argument slot for userId; argument indexes start at 1, matching SQLite's placeholder
    // numbering.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column lookup and row copy are the same as in getAll. All seven row-reading methods share
      // this SELECT * shape, so a schema change must reach each of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the result to one user and one super_parent_id, and both must match. For example, user
  // 4 with parent 9 excludes user 4's rows under parent 8.
  @Override
  public List<HandoutBean> queryHandoutsByParentId(int userId, int superParentId) {
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND super_parent_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The order of slots must follow the placeholders in the SQL: userId first, then
    // superParentId.
    _argIndex = 2;
    _statement.bindLong(_argIndex, superParentId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Adds course_id to the user and parent filters, so the result is always a subset of
  // queryHandoutsByParentId for the same user and parent.
  @Override
  public List<HandoutBean> queryHandoutsByCourseId(int userId, int superParentId, int courseId) {
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND super_parent_id = (?) AND course_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, superParentId);
    _argIndex = 3;
    // courseId fills the third placeholder, after the user and parent keys.
    _statement.bindLong(_argIndex, courseId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Adds video_id, which the beans carry as resourceId. All four equalities must hold, which
  // narrows queryHandoutsByCourseId further.
  @Override
  public List<HandoutBean> queryHandoutsByVideoId(int userId, int superParentId, int courseId,
      int videoId) {
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND super_parent_id = (?) AND course_id = (?) AND video_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, superParentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 4;
    // videoId is compared with the video_id column, the one the binders fill from resourceId.
    _statement.bindLong(_argIndex, videoId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single handout by all five keys and returns the first match, or null when none
  // exists.
  @Override
  public HandoutBean findHandout(int userId, int superParentId, int courseId, int videoId,
      int resourceFileId) {
    // LIMIT 1 caps the result at one row. If several rows share these five keys, the query does
    // not fix which one is returned.
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND super_parent_id = (?) AND course_id = (?) AND video_id = (?) AND resource_file_id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, superParentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, videoId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, resourceFileId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final HandoutBean _result;
      // moveToFirst is false when no row matched, and the method then returns null, so callers
      // must check the result before use.
      if(_cursor.moveToFirst()) {
        _result = new HandoutBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _result.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _result.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _result.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _result.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        _result.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _result.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _result.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _result.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _result.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters by user and resource_file_id only, ignoring parent, course and video. Rows that share
  // these two values under different parents, courses or videos are all returned.
  @Override
  public List<HandoutBean> queryHandoutsById(int userId, int resourceFileId) {
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND resource_file_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // resourceFileId fills the second slot.
    _statement.bindLong(_argIndex, resourceFileId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts a user's rows under one super_parent_id and sums their file_total_size into a single
  // result.
  @Override
  public CalculateResultBean calculateAll(int userId, int superParentId) {
    // An aggregate without GROUP BY always yields exactly one row, so moveToFirst succeeds even
    // when nothing matches; count is then 0 and SUM is SQL NULL. Example: two matching rows with
    // sizes 100 and 250 give count 2 and size 350.
    final String _sql = "SELECT COUNT(1) AS count, SUM(file_total_size) AS size FROM Handout WHERE user_id = (?) AND super_parent_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, superParentId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Looks up the aliases count and size from the SELECT; renaming either alias requires
      // changing these names too.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final CalculateResultBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CalculateResultBean();
        _result.count = _cursor.getInt(_cursorIndexOfCount);
        // The integer sum of file_total_size is read as a double into size.
        _result.size = _cursor.getDouble(_cursorIndexOfSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Computes the same totals as calculateAll, but only over rows whose download_status is 3. Its
  // count can never exceed calculateAll's count for the same user and parent.
  @Override
  public CalculateResultBean calculateAllDownloadSuccess(int userId, int superParentId) {
    // The status value 3 is written into the SQL rather than bound, so only two argument slots are
    // acquired.
    final String _sql = "SELECT COUNT(1) AS count, SUM(file_total_size) AS size FROM Handout WHERE user_id = (?) AND super_parent_id = (?) AND download_status = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, superParentId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final CalculateResultBean _result;
      // Yields the same single aggregate row as calculateAll; a user and parent with no status-3
      // rows give count 0.
      if(_cursor.moveToFirst()) {
        _result = new CalculateResultBean();
        _result.count = _cursor.getInt(_cursorIndexOfCount);
        _result.size = _cursor.getDouble(_cursorIndexOfSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // As in every read method, the cursor is closed and then the pooled statement is released,
      // even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
