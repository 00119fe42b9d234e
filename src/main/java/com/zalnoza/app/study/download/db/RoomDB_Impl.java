package com.zalnoza.app.study.download.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  private volatile CourseDao _courseDao;

  private volatile ResourceDao _resourceDao;

  private volatile HandoutDao _handoutDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `parent_id` INTEGER, `course_id` INTEGER NOT NULL, `course_type` INTEGER NOT NULL, `cover` TEXT, `course_name` TEXT, `major_name` TEXT, `sort` INTEGER NOT NULL, `create_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Resource` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `course_id` INTEGER NOT NULL, `resource_id` INTEGER NOT NULL, `resource_type` INTEGER NOT NULL, `super_parent_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `ali_vid` TEXT, `super_parent_id` INTEGER NOT NULL, `lecturer_name` TEXT, `resource_title` TEXT, `resource_total_size` REAL NOT NULL, `resource_duration` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `resource_video_path` TEXT, `resource_track_index` INTEGER NOT NULL, `create_time` TEXT, `sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Handout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resource_file_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `video_id` INTEGER NOT NULL, `super_parent_type` INTEGER NOT NULL, `super_parent_id` INTEGER NOT NULL, `file_format` TEXT, `file_name` TEXT, `file_size` REAL NOT NULL, `file_url` TEXT, `resource_handout_path` TEXT, `file_total_size` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a9946ad289b6a9e8e0be26a7ae90776')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Course`");
        _db.execSQL("DROP TABLE IF EXISTS `Resource`");
        _db.execSQL("DROP TABLE IF EXISTS `Handout`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(10);
        _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_type", new TableInfo.Column("course_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("major_name", new TableInfo.Column("major_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(_db, "Course");
        if (! _infoCourse.equals(_existingCourse)) {
          return new RoomOpenHelper.ValidationResult(false, "Course(com.zalnoza.app.study.download.db.CourseBean).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        final HashMap<String, TableInfo.Column> _columnsResource = new HashMap<String, TableInfo.Column>(18);
        _columnsResource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_type", new TableInfo.Column("resource_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("super_parent_type", new TableInfo.Column("super_parent_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("ali_vid", new TableInfo.Column("ali_vid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("super_parent_id", new TableInfo.Column("super_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("lecturer_name", new TableInfo.Column("lecturer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_title", new TableInfo.Column("resource_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_total_size", new TableInfo.Column("resource_total_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_duration", new TableInfo.Column("resource_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_video_path", new TableInfo.Column("resource_video_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_track_index", new TableInfo.Column("resource_track_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResource = new TableInfo("Resource", _columnsResource, _foreignKeysResource, _indicesResource);
        final TableInfo _existingResource = TableInfo.read(_db, "Resource");
        if (! _infoResource.equals(_existingResource)) {
          return new RoomOpenHelper.ValidationResult(false, "Resource(com.zalnoza.app.study.download.db.ResourceBean).\n"
                  + " Expected:\n" + _infoResource + "\n"
                  + " Found:\n" + _existingResource);
        }
        final HashMap<String, TableInfo.Column> _columnsHandout = new HashMap<String, TableInfo.Column>(15);
        _columnsHandout.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("resource_file_id", new TableInfo.Column("resource_file_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("super_parent_type", new TableInfo.Column("super_parent_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("super_parent_id", new TableInfo.Column("super_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_format", new TableInfo.Column("file_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_size", new TableInfo.Column("file_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("resource_handout_path", new TableInfo.Column("resource_handout_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_total_size", new TableInfo.Column("file_total_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHandout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHandout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHandout = new TableInfo("Handout", _columnsHandout, _foreignKeysHandout, _indicesHandout);
        final TableInfo _existingHandout = TableInfo.read(_db, "Handout");
        if (! _infoHandout.equals(_existingHandout)) {
          return new RoomOpenHelper.ValidationResult(false, "Handout(com.zalnoza.app.study.download.db.HandoutBean).\n"
                  + " Expected:\n" + _infoHandout + "\n"
                  + " Found:\n" + _existingHandout);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a9946ad289b6a9e8e0be26a7ae90776", "1af63c70589175e9c112fcb48a275df9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Course","Resource","Handout");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `Resource`");
      _db.execSQL("DELETE FROM `Handout`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CourseDao getCourseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public ResourceDao getResourceDao() {
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDao_Impl(this);
        }
        return _resourceDao;
      }
    }
  }

  @Override
  public HandoutDao getHandoutDao() {
    if (_handoutDao != null) {
      return _handoutDao;
    } else {
      synchronized(this) {
        if(_handoutDao == null) {
          _handoutDao = new HandoutDao_Impl(this);
        }
        return _handoutDao;
      }
    }
  }
}
