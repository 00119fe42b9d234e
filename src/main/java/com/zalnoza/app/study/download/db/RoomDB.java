/*
 * Opens the single Room database that holds the Course, Resource and Handout tables and hands out
 * their DAOs. getInstance builds it lazily once with double-checked locking, using the application
 * context, and later calls return the same object. Opening a version 1 file runs MIGRATION_1_2
 * first. Queries are also allowed on the main thread.
 */
package com.zalnoza.app.study.download.db;

import static com.zalnoza.app.study.download.db.DatabaseConst.DATABASE_NAME;
import static com.zalnoza.app.study.download.db.DatabaseConst.VERSION;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.orhanobut.logger.Logger;

@Database(entities = {
        CourseBean.class,
        ResourceBean.class,
        HandoutBean.class
}, version = VERSION)
public abstract class RoomDB extends RoomDatabase {
    private static final String TAG = "RoomDB";
    // Moves schema 1 to 2 by rebuilding Course and Resource: create a new table, copy the old
    // rows, drop the old table, rename the new one. Handout is only created.
    static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Column types, nullability and defaults must match what Room derives from CourseBean,
            // or Room's schema check fails on open.
            database.execSQL("CREATE TABLE IF NOT EXISTS course_new"
                    + " (id INTEGER primary key autoincrement NOT NULL,"
                    + " user_id INTEGER NOT NULL,"
                    + " parent_id INTEGER,"
                    + " course_id INTEGER NOT NULL,"
                    + " course_type INTEGER NOT NULL,"
                    + " cover TEXT,"
                    + " course_name TEXT,"
                    + " major_name TEXT,"
                    + " sort INTEGER NOT NULL DEFAULT 0,"
                    + " create_time TEXT)");
            // Only seven columns are copied: id gets fresh autoincrement values, sort falls back
            // to its default 0 and create_time stays NULL.
            database.execSQL("INSERT INTO course_new (user_id, parent_id, course_id, course_type, cover, course_name, major_name) SELECT user_id, parent_id, course_id, course_type, cover, course_name, major_name FROM course");
            // Must run before the rename, since SQLite table names ignore case and Course would
            // clash with course.
            database.execSQL("DROP TABLE IF EXISTS course");
            database.execSQL("ALTER TABLE course_new RENAME TO Course");

            database.execSQL("CREATE TABLE IF NOT EXISTS resource_new "
                    + "(id INTEGER primary key autoincrement NOT NULL, "
                    + "user_id INTEGER NOT NULL, "
                    + "course_id INTEGER NOT NULL, "
                    + "resource_id INTEGER NOT NULL, "
                    + "ali_vid TEXT, "
                    + "lecturer_name TEXT, "
                    + "resource_title TEXT, "
                    + "resource_total_size DOUBLE NOT NULL, "
                    + "resource_duration INTEGER NOT NULL, "
                    + "resource_video_path TEXT, "
                    + "resource_type INTEGER NOT NULL DEFAULT 1, "
                    + "download_status INTEGER NOT NULL, "
                    + "super_parent_type INTEGER NOT NULL, "
                    + "super_parent_id INTEGER NOT NULL, "
                    + "download_progress INTEGER NOT NULL DEFAULT 0, "
                    + "resource_track_index INTEGER NOT NULL DEFAULT 0, "
                    + "sort INTEGER NOT NULL DEFAULT 0, "
                    + "create_time TEXT)");
            // Old columns are renamed on copy: video_id to ali_vid, resource_name to
            // resource_title, resource_size to resource_total_size, resource_local_path to
            // resource_video_path, status to download_status, resource_type to super_parent_type,
            // current_top_id to super_parent_id. The new resource_type, download_progress,
            // resource_track_index and sort take their defaults.
            database.execSQL("INSERT INTO resource_new (user_id, course_id, resource_id, ali_vid, lecturer_name, resource_title, resource_total_size, resource_duration, resource_video_path, download_status, super_parent_type, super_parent_id) SELECT user_id, course_id, resource_id, video_id, lecturer_name, resource_name, resource_size, resource_duration, resource_local_path, status, resource_type, current_top_id FROM resource");
            database.execSQL("DROP TABLE IF EXISTS resource");
            // Gives the table the name the ResourceBean entity declares.
            database.execSQL("ALTER TABLE resource_new RENAME TO Resource");

            // Handout gets its final schema directly, with no rows to copy.
            database.execSQL("CREATE TABLE IF NOT EXISTS Handout "
                    + "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "user_id INTEGER NOT NULL, "
                    + "course_id INTEGER NOT NULL, "
                    + "video_id INTEGER NOT NULL, "
                    + "resource_file_id INTEGER NOT NULL, "
                    + "super_parent_type INTEGER NOT NULL, "
                    + "super_parent_id INTEGER NOT NULL, "
                    + "file_format TEXT, "
                    + "file_name TEXT, "
                    + "file_size DOUBLE NOT NULL, "
                    + "file_url TEXT, "
                    + "resource_handout_path TEXT, "
                    + "file_total_size INTEGER NOT NULL, "
                    + "download_status INTEGER NOT NULL, "
                    + "download_progress INTEGER NOT NULL)");
        }
    };
    // volatile makes the fully built instance visible to threads reading it outside the lock in
    // getInstance.
    private volatile static RoomDB instance;

    public static RoomDB getInstance(Context context) {
        // The first check skips locking once the database exists. The second, inside the lock,
        // stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (RoomDB.class) {
                if (instance == null) {
                    instance = createDB(context);
                }
            }
        }
        return instance;
    }

    private static RoomDB createDB(Context context) {
        // The application context keeps the singleton from holding a shorter-lived context passed
        // in by a caller.
        return Room.databaseBuilder(context.getApplicationContext(),
                RoomDB.class,
                DATABASE_NAME)
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        Logger.d("RoomDB", "oncreat");
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        Logger.d("RoomDB", "onOpen");
                    }
                })
                .addMigrations(MIGRATION_1_2)
                .allowMainThreadQueries()
                .build();
    }

    // Room generates these implementations; each DAO works on this database instance.
    public abstract CourseDao getCourseDao();

    public abstract ResourceDao getResourceDao();

    public abstract HandoutDao getHandoutDao();

}
