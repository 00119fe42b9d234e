/*
 * Implements the ResourceDao interface over the Resource table of a Room database, turning
 * ResourceBean objects into rows and rows back into ResourceBean objects. Writes go through three
 * entity adapters and two shared UPDATE statements. The adapters insert or replace a whole row,
 * delete by id, or rewrite a whole row by id. The shared statements change status, size and path
 * on rows matched by vid, user and other keys. Every write runs in its own transaction, which is
 * marked successful only if the statement returns without throwing. Reads bind their arguments
 * into a pooled query, walk the cursor and copy all eighteen columns into fresh beans, returning a
 * list, one bean or null, or a count-and-size summary. The only state is the database handle plus
 * the writers built once in the constructor and shared by every call, and each method first checks
 * that it is not running inside a suspending transaction.
 */
package com.zalnoza.app.study.download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Both suppressions apply to the whole class, so warnings of these two kinds from any code added
 * here later will also be hidden.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDao_Impl implements ResourceDao {
    // The database that every adapter, shared statement and query in this class is bound to; it
    // holds the connection and the transaction state that the begin and end calls below change.
    private final RoomDatabase __db;

    // Built once and reused by all three insert methods. It writes a whole ResourceBean with
    // INSERT OR REPLACE, so a row that clashes with a stored one on a primary-key or unique
    // constraint replaces it instead of making the insert fail.
    private final EntityInsertionAdapter<ResourceBean> __insertionAdapterOfResourceBean;

    // Deletes by the id column alone. Every other field of the bean passed in is ignored, so a
    // bean only needs the right id to remove its row.
    private final EntityDeletionOrUpdateAdapter<ResourceBean> __deletionAdapterOfResourceBean;

    // Rewrites every column of the row whose id equals the bean's id. With OR ABORT, a constraint
    // clash aborts the statement and throws rather than replacing some other row.
    private final EntityDeletionOrUpdateAdapter<ResourceBean> __updateAdapterOfResourceBean;

    // One compiled UPDATE shared by all calls of the update overload that sets size and path.
    // acquire hands out the cached statement, and each use must be followed by release so it can
    // be handed out again.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSizeAndPath;

    // The same acquire and release pattern, for the UPDATE used by the update overload that takes
    // topId and cid and changes only download_status.
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    // Stores the database and builds the five writer objects once. Each writer gets its SQL from
    // its createQuery override and, for the adapters, its values from bind, and all of them share
    // this one database handle.
    public ResourceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // bind fills the eighteen placeholders in the exact column order of the INSERT text, so
        // adding or reordering a column means changing createQuery and bind together, and the
        // update adapter as well.
        this.__insertionAdapterOfResourceBean = new EntityInsertionAdapter<ResourceBean>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into SQL NULL: a new bean with id 0 is written
                // with a NULL id. A bean with id 7 is written with 7 and, through OR REPLACE,
                // replaces any stored row it clashes with.
                return "INSERT OR REPLACE INTO `Resource` (`id`,`user_id`,`course_id`,`resource_id`,`ali_vid`,`lecturer_name`,`resource_title`,`resource_total_size`,`resource_duration`,`resource_video_path`,`download_status`,`super_parent_type`,`resource_type`,`super_parent_id`,`download_progress`,`resource_track_index`,`create_time`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are numbered from 1. Each String field is checked for null first so
            // that a null field is stored as SQL NULL through bindNull, while int and double
            // fields are bound directly.
            @Override
            public void bind(SupportSQLiteStatement stmt, ResourceBean value) {
                // Position 1 receives the raw id; the nullif in the SQL, not this line, decides
                // whether 0 becomes NULL.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.userId);
                stmt.bindLong(3, value.courseId);
                stmt.bindLong(4, value.resourceId);
                // videoId is the value that the vid-based queries and both shared UPDATE
                // statements later match in ali_vid, so a bean stored with a null videoId can
                // never be found or updated by those methods.
                if (value.videoId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.videoId);
                }
                if (value.lecturerName == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.lecturerName);
                }
                if (value.resourceName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.resourceName);
                }
                // resourceSize is the only double field. It is bound with bindDouble and read back
                // with getDouble, so fractional sizes such as 12.75 survive the round trip, and it
                // is what the two calculate methods add up.
                stmt.bindDouble(8, value.resourceSize);
                stmt.bindLong(9, value.resourceDuration);
                if (value.resourceLocalPath == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.resourceLocalPath);
                }
                // status goes into download_status, the column the read queries compare against 0
                // and 3 and the column both shared UPDATE statements rewrite.
                stmt.bindLong(11, value.status);
                // Field and column names cross here: resourceType is written to super_parent_type
                // and, on the next line, resourceSelfType to resource_type. Every read reverses
                // the same crossing, so both directions must change together.
                stmt.bindLong(12, value.resourceType);
                stmt.bindLong(13, value.resourceSelfType);
                // currentTopId is stored in super_parent_id, the column matched by the topId,
                // superId and superParentId parameters of the queries below.
                stmt.bindLong(14, value.currentTopId);
                stmt.bindLong(15, value.downProgress);
                stmt.bindLong(16, value.resourceTrack);
                // createTime is stored as a string, not a number, and a null value is stored as
                // NULL.
                if (value.createTime == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.createTime);
                }
                // sort is the column that the ORDER BY sort ASC queries below use to order their
                // results.
                stmt.bindLong(18, value.sort);
            }
        };
        // Deletion needs only the key, so this adapter binds just the bean's id into its single
        // placeholder.
        this.__deletionAdapterOfResourceBean = new EntityDeletionOrUpdateAdapter<ResourceBean>(__db) {
            @Override
            public String createQuery() {
                // A bean whose id matches no row deletes nothing and raises no error; the adapter
                // then reports 0 affected rows.
                return "DELETE FROM `Resource` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResourceBean value) {
                // Only position 1 exists here; the rest of the bean is never read.
                stmt.bindLong(1, value.id);
            }
        };
        // This adapter binds nineteen values: the eighteen SET columns in the same order as the
        // insert adapter, then the id again for the WHERE clause.
        this.__updateAdapterOfResourceBean = new EntityDeletionOrUpdateAdapter<ResourceBean>(__db) {
            @Override
            public String createQuery() {
                // id is both set and matched with the same value from the bean, so this statement
                // never changes a row's key. A bean whose id is not in the table updates no row.
                return "UPDATE OR ABORT `Resource` SET `id` = ?,`user_id` = ?,`course_id` = ?,`resource_id` = ?,`ali_vid` = ?,`lecturer_name` = ?,`resource_title` = ?,`resource_total_size` = ?,`resource_duration` = ?,`resource_video_path` = ?,`download_status` = ?,`super_parent_type` = ?,`resource_type` = ?,`super_parent_id` = ?,`download_progress` = ?,`resource_track_index` = ?,`create_time` = ?,`sort` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResourceBean value) {
                // Positions 1 to 18 mirror the insert adapter's bind exactly. Keeping the two in
                // step lets a bean read back by a query be written again without values shifting
                // between columns.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.userId);
                stmt.bindLong(3, value.courseId);
                stmt.bindLong(4, value.resourceId);
                if (value.videoId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.videoId);
                }
                if (value.lecturerName == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.lecturerName);
                }
                if (value.resourceName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.resourceName);
                }
                // As in the insert adapter, the size is bound as a double, so an update with a
                // size of 0.0 overwrites the stored size rather than leaving it alone.
                stmt.bindDouble(8, value.resourceSize);
                stmt.bindLong(9, value.resourceDuration);
                if (value.resourceLocalPath == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.resourceLocalPath);
                }
                // The same crossed mapping as the insert adapter: status, resourceType and
                // resourceSelfType go to download_status, super_parent_type and resource_type.
                stmt.bindLong(11, value.status);
                stmt.bindLong(12, value.resourceType);
                stmt.bindLong(13, value.resourceSelfType);
                stmt.bindLong(14, value.currentTopId);
                stmt.bindLong(15, value.downProgress);
                stmt.bindLong(16, value.resourceTrack);
                if (value.createTime == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.createTime);
                }
                stmt.bindLong(18, value.sort);
                // Position 19 is the WHERE id. For a bean with id 12, both position 1 and position
                // 19 receive 12, so the row with id 12 is rewritten in place.
                stmt.bindLong(19, value.id);
            }
        };
        // Rows are matched by vid and user only, not by course or parent, so one call can change
        // several rows that share the same vid for that user.
        this.__preparedStmtOfUpdateSizeAndPath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholder order is size, path, status, vid, user, which differs from the
                // Java parameter order of the update method that uses it; that method binds in
                // this SQL order.
                final String _query = "UPDATE Resource SET resource_total_size = (?) , resource_video_path = (?) , download_status = (?) WHERE ali_vid = (?) AND user_id = (?)";
                return _query;
            }
        };
        // Narrower than the size-and-path statement: besides vid and user it also matches
        // super_parent_id and course_id, and it changes only download_status.
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholder order here is status, vid, user, parent id, course id.
                final String _query = "UPDATE Resource SET download_status = (?) WHERE ali_vid = (?) AND user_id = (?) AND super_parent_id = (?) AND course_id = (?)";
                return _query;
            }
        };
    }

    // Runs one insert in its own transaction. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back before the exception reaches the caller.
    @Override
    public void insertOne(final ResourceBean resource) {
        // Refuses to run inside a suspending transaction started elsewhere on this database. Every
        // method in this class makes this check before running its SQL.
        __db.assertNotSuspendingTransaction();
        // The order is fixed: begin, write, mark successful, end. Success is marked only after the
        // write returns, and endTransaction sits in finally so the transaction is closed on both
        // the normal path and the exception path.
        __db.beginTransaction();
        try {
            // The insertion adapter binds the bean and executes the INSERT; the row id it produces
            // is not passed back to the caller.
            __insertionAdapterOfResourceBean.insert(resource);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // All beans are inserted in one transaction, so if the third of five beans fails, the first
    // two are rolled back too and none are stored. An empty array inserts nothing and still
    // commits.
    @Override
    public void insertAll(final ResourceBean... resource) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter loops over the array and runs the same compiled INSERT once per bean.
            __insertionAdapterOfResourceBean.insert(resource);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The same all-or-nothing batch as the varargs form, taking a List. Beans are written in list
    // order, so with OR REPLACE a later bean that clashes with an earlier one in the same list is
    // the one that remains.
    @Override
    public void insertAll(final List<ResourceBean> resource) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter iterates the list itself; nothing is copied or filtered first, so
            // duplicate beans are simply written twice.
            __insertionAdapterOfResourceBean.insert(resource);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes the row whose id equals resource.id, in its own transaction. The number of removed
    // rows is discarded, so callers cannot tell whether a row existed.
    @Override
    public void delete(final ResourceBean resource) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the bean's id and executes the DELETE once.
            __deletionAdapterOfResourceBean.handle(resource);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // handleMultiple runs the DELETE once per bean inside one transaction, so either every listed
    // row is removed or, if an exception is thrown, none are.
    @Override
    public void deleteAll(final ResourceBean... resource) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count from handleMultiple is dropped; only the update methods
            // report counts.
            __deletionAdapterOfResourceBean.handleMultiple(resource);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The List form of deleteAll, with the same single-transaction behaviour. A duplicate bean in
    // the list runs the DELETE again and removes nothing further.
    @Override
    public void deleteAll(final List<ResourceBean> resource) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfResourceBean.handleMultiple(resource);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns how many rows had the bean's id and were rewritten, or 0 when none did, so callers
    // can use 0 to detect that the bean was never stored.
    @Override
    public int update(final ResourceBean resource) {
        __db.assertNotSuspendingTransaction();
        // _total starts at 0 and is only added to inside the try. If the update throws, the
        // exception propagates and no count is returned.
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle executes the UPDATE once and returns its affected-row count.
            _total += __updateAdapterOfResourceBean.handle(resource);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        // The count is returned only after the transaction block has been closed in finally.
        return _total;
    }

    // handleMultiple adds up the rows changed for each bean. With three beans of which only two
    // ids are stored, the result is 2, and all three updates share one transaction.
    @Override
    public int updateAll(final ResourceBean... resource) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // The sum is taken inside the try, so a failure on a later bean throws before any
            // partial count is returned.
            _total += __updateAdapterOfResourceBean.handleMultiple(resource);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    // The List form of updateAll. An empty list returns 0 and changes nothing.
    @Override
    public int updateAll(final List<ResourceBean> resource) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // As with the varargs form, the list is processed in iteration order within the single
            // transaction opened just above.
            _total += __updateAdapterOfResourceBean.handleMultiple(resource);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    // Sets size, local path and status on every row matching the vid and user, and returns how
    // many rows changed. Java picks this overload over the status-only one because its fourth
    // argument is a String; the other overload takes an int there.
    @Override
    public int update(final String videoId, final int userId, final double size, final String localPath,
            final int status) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement for this call. The matching release in finally makes
        // it available again even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSizeAndPath.acquire();
        // _argIndex is set before every bind, so each value lands on the placeholder required by
        // its SQL position, not by the position of the Java parameter.
        int _argIndex = 1;
        // size is bound first because resource_total_size is the first SET column, even though
        // size is the third Java parameter.
        _stmt.bindDouble(_argIndex, size);
        _argIndex = 2;
        // A null localPath is stored as SQL NULL, which clears resource_video_path on every
        // matched row.
        if (localPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, localPath);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 4;
        // With a null videoId, the WHERE clause compares ali_vid = NULL, which SQL never treats as
        // true, so no row is updated and the call returns 0.
        if (videoId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, videoId);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, userId);
        // All binding happens before the transaction begins; only the execute step runs inside it.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE changed, for example 3
            // when the same vid appears in three rows for this user.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // release runs after endTransaction in the same finally, so the statement is handed
            // back whether the update succeeded, matched nothing or threw.
            __preparedStmtOfUpdateSizeAndPath.release(_stmt);
        }
    }

    // Changes only download_status on rows matching vid, user, parent id and course id. It returns
    // the number of rows changed, which is 0 when nothing matches or when videoId is null.
    @Override
    public int update(final String videoId, final int userId, final int topId, final int cid,
            final int status) {
        __db.assertNotSuspendingTransaction();
        // Uses the status-only shared statement, acquired here and released in the finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // status is bound first because SET precedes WHERE in the SQL, even though status is the
        // last Java parameter.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (videoId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, videoId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 4;
        // topId goes to super_parent_id and then cid goes to course_id, following the WHERE order
        // of the statement.
        _stmt.bindLong(_argIndex, topId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, cid);
        __db.beginTransaction();
        try {
            // The same execution pattern as the size-and-path update: one UPDATE, whose count is
            // taken before the transaction is marked successful.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is handed back only after the transaction has ended, on every exit
            // path.
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    // Reads every row of the table, for all users, in no defined order. An empty table yields an
    // empty list, never null.
    @Override
    public List<ResourceBean> getAll() {
        // SELECT * returns the columns in table order; the mapping below looks them up by name, so
        // that order does not matter here.
        final String _sql = "SELECT * FROM Resource";
        // Borrows a pooled query object sized for zero arguments. It must be released after the
        // cursor is closed, which the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread and returns a cursor that this method alone owns
        // and closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so each row only costs
            // indexed reads. If any of the eighteen columns is missing from the result, this block
            // throws before any bean is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            // The list is sized to the cursor's row count up front so it does not need to grow
            // while rows are read.
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            // Each moveToNext produces one new bean; no bean is reused between rows, so callers
            // may keep or change the returned objects without affecting one another.
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                // Integer columns are read with getInt, so id and the other numeric keys come back
                // as Java int.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                // String columns are read with getString, so a NULL in ali_vid, lecturer_name,
                // resource_title, resource_video_path or create_time arrives as a null field.
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                // getDouble restores the double size written by bindDouble in the adapters.
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                // This undoes the crossing made in the adapters: super_parent_type fills
                // resourceType and, next, resource_type fills resourceSelfType.
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            // The list is returned from inside the try; the finally still runs afterwards and
            // frees the cursor and query.
            return _result;
        } finally {
            // The cursor is closed first and the pooled query released second, on every path out
            // of the try, including exceptions thrown while mapping a row.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns all of one user's rows with the given vid, unordered. A null videoId matches nothing
    // and yields an empty list.
    @Override
    public List<ResourceBean> queryResByVid(final String videoId, final int userId) {
        // The SQL checks user first and vid second, the reverse of the Java parameter order, so
        // the binds below start with userId.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?)";
        // The second argument of acquire is the number of placeholders, 2 here, and it must equal
        // the count of ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null vid is bound as NULL and cannot satisfy ali_vid = NULL, so the cursor comes back
        // empty.
        if (videoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoId);
        }
        __db.assertNotSuspendingTransaction();
        // Rows are mapped exactly as in getAll: look up the column indexes, then build one fresh
        // bean per row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            // With no matching rows the list is created with capacity 0 and returned empty.
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row with this course_id, across all users, unordered.
    @Override
    public List<ResourceBean> queryResourceList(final int courseId) {
        // There is no user_id condition, unlike most queries here, so rows of different users in
        // the same course come back together.
        final String _sql = "SELECT * FROM Resource WHERE course_id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, courseId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row stored for one user, in no defined order, or an empty list when the user
    // has none.
    @Override
    public List<ResourceBean> queryResByUserId(final int userId) {
        // A single condition on user_id; status, course and parent are not filtered.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Takes only a user id and filters on download_status alone, not on vid. It returns the user's
    // rows whose status is anything other than 3.
    @Override
    public List<ResourceBean> queryResByVidWithNotSuccess(final int userId) {
        // A row with status 3 is left out, while rows with status 0 or 5 are kept. A row whose
        // download_status is NULL is also left out, because comparing NULL with != gives neither
        // true nor false.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND download_status != 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one user's rows with the given vid whose download_status equals 3, unordered. A null
    // vid gives an empty list.
    @Override
    public List<ResourceBean> queryResByVidWithSuccess(final String videoId, final int userId) {
        // There are three conditions but only two placeholders: the 3 is part of the SQL text, so
        // acquire is sized for 2.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?) AND download_status = 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (videoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the same SQL with the same bind order as queryResByVid(videoId, userId), so the two
    // methods return the same rows.
    @Override
    public List<ResourceBean> queryResourceListByVid(final String videoId, final int userId) {
        // There is no ORDER BY, unlike the resource-id list query further down, so row order is
        // left to SQLite.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (videoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one user's rows for a resource_id whose download_status equals 3. Both arguments are
    // ints, and user is bound first.
    @Override
    public List<ResourceBean> queryResByResourceIdWithSuccess(final int resourceId,
            final int userId) {
        // The match is on resource_id, not on the id key column, so more than one row can match,
        // which is why a list is returned.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) AND download_status = 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, resourceId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns all of a user's rows for a resource_id, whatever their status, ordered by sort
    // ascending.
    @Override
    public List<ResourceBean> queryResourceListByResourceId(final int resourceId, final int userId) {
        // With ORDER BY sort ASC, rows with sort 2, 0 and 1 come back as 0, 1, 2; rows with equal
        // sort values have no guaranteed order.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) ORDER BY sort ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, resourceId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns at most one bean for the combination of user, resource, course and parent, or null
    // when nothing matches.
    @Override
    public ResourceBean queryResByResId(final int userId, final int courseId, final int superId,
            final int resId) {
        // LIMIT 1 has no ORDER BY, so when several rows share these four values, the SQL does not
        // define which one is returned.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) AND course_id = (?) AND super_parent_id = (?) LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Binds follow the WHERE order (user, resource, course, parent), not the Java order (user,
        // course, parent, resource).
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, resId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, courseId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, superId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            // For a single row, moveToFirst chooses between a filled bean and null, instead of the
            // list loop used elsewhere.
            final ResourceBean _result;
            // Only the first row is read; LIMIT 1 already keeps the cursor to one row at most.
            if(_cursor.moveToFirst()) {
                _result = new ResourceBean();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.userId = _cursor.getInt(_cursorIndexOfUserId);
                _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _result.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _result.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _result.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _result.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _result.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _result.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _result.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _result.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _result.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _result.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _result.sort = _cursor.getInt(_cursorIndexOfSort);
            } else {
                // When no row matches, the result is null, not an empty bean, so callers must
                // check before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the user's rows for one course and parent, ordered by sort. This overload is told
    // apart from the two-int queryResList by its argument count alone.
    @Override
    public List<ResourceBean> queryResList(final int courseId, final int superId, final int userId) {
        // The three WHERE conditions are joined by AND, so all three values must match exactly.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND course_id = (?) AND super_parent_id = (?) ORDER BY sort ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // userId is bound first, although it is the last Java parameter, to match the WHERE order
        // in the SQL.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, courseId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, superId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the user's rows under one super_parent_id across all courses, ordered by sort. topId
    // is compared with the same column that the three-argument overload calls superId.
    @Override
    public List<ResourceBean> queryResList(final int topId, final int userId) {
        // With course_id dropped from the filter, a parent id shared by several courses returns
        // rows from all of them in one sorted list.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND super_parent_id = (?) ORDER BY sort ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, topId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns rows for user, vid, course and parent, ordered by sort. The parameters arrive as
    // course, parent, user, vid, while the binds follow the SQL order user, vid, course, parent.
    @Override
    public List<ResourceBean> queryResByVid(final int courseId, final int superId,
            final int userId, final String videoId) {
        // This is the only vid query that also sorts its result; the two-argument queryResByVid
        // returns rows unordered.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?) AND course_id = (?) AND super_parent_id = (?) ORDER BY sort ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null videoId is bound as NULL and so matches no row, giving an empty list.
        if (videoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, courseId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, superId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Uses the same filter as queryResByResId but returns every match as a sorted list, so several
    // rows sharing the four values all appear here instead of one undefined row.
    @Override
    public List<ResourceBean> queryResListByResId(final int userId, final int courseId,
            final int superParentId, final int resId) {
        // This is the same WHERE clause as the LIMIT 1 lookups, with ORDER BY sort ASC in place of
        // the limit.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) AND course_id = (?) AND super_parent_id = (?) ORDER BY sort ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // The bind order user, resource, course, parent again differs from the parameter order
        // user, course, parent, resource.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, resId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, courseId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, superParentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Uses the same SQL and binds as queryResByResId, with cid as course_id and topId as
    // super_parent_id. It returns one bean or null.
    @Override
    public ResourceBean find(final int userId, final int cid, final int topId, final int resId) {
        // As in queryResByResId, LIMIT 1 without ORDER BY returns an undefined row when several
        // match.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) AND course_id = (?) AND super_parent_id = (?) LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, resId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, cid);
        _argIndex = 4;
        _statement.bindLong(_argIndex, topId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final ResourceBean _result;
            if(_cursor.moveToFirst()) {
                _result = new ResourceBean();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.userId = _cursor.getInt(_cursorIndexOfUserId);
                _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _result.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _result.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _result.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _result.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _result.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _result.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _result.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _result.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _result.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _result.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _result.sort = _cursor.getInt(_cursorIndexOfSort);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one bean for user, vid, course and parent, or null. Java chooses this overload over
    // the int one from the type of the fourth argument.
    @Override
    public ResourceBean find(final int userId, final int cid, final int topId, final String vid) {
        // This is the same shape as the int lookup, with ali_vid replacing resource_id as the
        // second condition.
        final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?) AND course_id = (?) AND super_parent_id = (?) LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null vid never equals anything in SQL, so in that case this method always returns
        // null.
        if (vid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, vid);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, cid);
        _argIndex = 4;
        _statement.bindLong(_argIndex, topId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final ResourceBean _result;
            if(_cursor.moveToFirst()) {
                _result = new ResourceBean();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.userId = _cursor.getInt(_cursorIndexOfUserId);
                _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _result.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _result.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _result.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _result.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _result.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _result.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _result.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _result.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _result.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _result.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _result.sort = _cursor.getInt(_cursorIndexOfSort);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts the user's rows under one parent whose download_status is not 0, and sums their
    // resource_total_size into a CalculateResultBean.
    @Override
    public CalculateResultBean calculateAll(final int userId, final int topId) {
        // An aggregate with no GROUP BY always yields exactly one row. For rows of size 10.5
        // (status 3), 4.5 (status 1) and 8.0 (status 0), the result is count 2 and size 15.0. With
        // no matching rows, COUNT is 0 and SUM is NULL.
        final String _sql = "SELECT COUNT(1) AS count, SUM(resource_total_size) AS size FROM Resource WHERE user_id = (?) AND super_parent_id = (?)AND download_status != 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, topId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // count and size are aliases defined in the SELECT, not table columns, so renaming an
            // alias in the SQL must be mirrored here or this lookup throws.
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final CalculateResultBean _result;
            // Because the aggregate always returns one row, this branch is taken whenever the
            // query runs; the null path below covers only an empty cursor.
            if(_cursor.moveToFirst()) {
                _result = new CalculateResultBean();
                // COUNT is never NULL, so count is 0 when nothing matches.
                _result.count = _cursor.getInt(_cursorIndexOfCount);
                // When nothing matched, SUM is NULL; Android's SQLite cursor returns 0.0 when a
                // NULL is read with getDouble, so size is then 0.0.
                _result.size = _cursor.getDouble(_cursorIndexOfSize);
            } else {
                // In practice this is not reached for a successful aggregate query, but callers
                // still receive a nullable result type.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Has the same shape as calculateAll but counts and sums only rows whose download_status
    // equals 3.
    @Override
    public CalculateResultBean calculateAllDownloadSuccess(final int userId, final int topId) {
        // For the example rows above, only the 10.5 row has status 3, giving count 1 and size
        // 10.5. This count can never exceed calculateAll's for the same user and parent, because
        // rows with status 3 are a subset of those with a status other than 0.
        final String _sql = "SELECT COUNT(1) AS count, SUM(resource_total_size) AS size FROM Resource WHERE user_id = (?) AND super_parent_id = (?) AND download_status = 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, topId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final CalculateResultBean _result;
            if(_cursor.moveToFirst()) {
                _result = new CalculateResultBean();
                _result.count = _cursor.getInt(_cursorIndexOfCount);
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

    // Returns rows under one super_parent_id with the given super_parent_type, for all users,
    // ordered by sort.
    @Override
    public List<ResourceBean> queryResByTopid(final int superid, final int type) {
        // Neither user_id nor course_id is filtered, so the list can mix rows of several users.
        // type is compared with super_parent_type, the column that holds the bean's resourceType
        // field.
        final String _sql = "SELECT * FROM Resource WHERE super_parent_id = (?) AND super_parent_type = (?) ORDER BY sort ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, superid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
            final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
            final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
            final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
            final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
            final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
            final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourceBean _item;
                _item = new ResourceBean();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
                _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
                _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
                _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
                _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
                _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
                _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
                _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
                _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
                _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
                _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
                _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The same cleanup order as every query here: close the cursor, then return the pooled
            // query object.
            _cursor.close();
            _statement.release();
        }
    }
}
