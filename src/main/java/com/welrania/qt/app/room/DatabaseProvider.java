/*
 * Holds one lazily built AppDatabase named qt_db. It is created with the application context, a
 * callback that logs on create and open, and the migration from version 1 to 2.
 */
package com.welrania.qt.app.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.support.annotation.NonNull;

import me.jessyan.art.b.e;

public class DatabaseProvider {

    private static AppDatabase database;

    public static AppDatabase getDatabase(Context context){
        if (database == null){
            //按照Java提供的DCL双重检查锁定机制进行单例创建
            synchronized (DatabaseProvider.class){
                if (database == null){
                    // The application context is used so the long-lived singleton does not hold on
                    // to whatever Context the first caller passed.
                    database = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return database;
    }

    private static AppDatabase buildDatabase(Context context){
        return Room.databaseBuilder(context, AppDatabase.class, "qt_db")
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        e.a("db的path------->" + db.getPath());
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        e.a("db的open_path------->" + db.getPath());
                    }
                })
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    /**
     * 数据库升级1-2
     */
     final static Migration MIGRATION_1_2 = new Migration(1, 2) {
         @Override
         public void migrate(SupportSQLiteDatabase db) {
             // Both columns are added as nullable TEXT, matching what validateMigration in
             // AppDatabase_Impl expects; rows from version 1 get NULL in them.
             db.execSQL("ALTER TABLE qt_message ADD COLUMN user_id TEXT ");
             db.execSQL("ALTER TABLE qt_message ADD COLUMN user_name TEXT ");
         }
     };
}
