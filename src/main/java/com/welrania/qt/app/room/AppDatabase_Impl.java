/*
 * Concrete Room database for the qt_message table. createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates the schema at version 2, checks the table after a migration, and forwards
 * create and open events to registered callbacks. The helper itself comes from the configured
 * factory. The invalidation tracker watches qt_message, and getMessageDao lazily builds one shared
 * MessageDaoImpl.
 */
package com.welrania.qt.app.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.welrania.qt.app.room.dao.MessageDao;
import com.welrania.qt.app.room.dao.MessageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 实现数据库方法的类
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2; upgrading from 1 relies on the MIGRATION_1_2 registered in
    // DatabaseProvider, after which validateMigration checks the result.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qt_message` (`msg_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `date` TEXT, `user_id` TEXT, `user_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here must equal the one passed as RoomOpenHelper's second
        // argument, which Room compares with the stored row on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6ececfed5482ec13a848402c90e6db6a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `qt_message`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is recorded and the invalidation tracker initialised before the registered
        // callbacks run, so those callbacks get a database that is already set up.
        mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsQtMessage = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type, not-null flag and primary-key position. msg_id is the
        // only non-null column and the first key column. The two user columns must be nullable
        // TEXT, as MIGRATION_1_2 adds them.
        _columnsQtMessage.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 1));
        _columnsQtMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsQtMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsQtMessage.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsQtMessage.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsQtMessage.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQtMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQtMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQtMessage = new TableInfo("qt_message", _columnsQtMessage, _foreignKeysQtMessage, _indicesQtMessage);
        final TableInfo _existingQtMessage = TableInfo.read(_db, "qt_message");
        // Any difference in columns, foreign keys or indices between the expected and actual table
        // stops the open with the message below.
        if (! _infoQtMessage.equals(_existingQtMessage)) {
          throw new IllegalStateException("Migration didn't properly handle qt_message(com.welrania.qt.app.room.entity.MessageBean).\n"
                  + " Expected:\n" + _infoQtMessage + "\n"
                  + " Found:\n" + _existingQtMessage);
        }
      }
    }, "6ececfed5482ec13a848402c90e6db6a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "qt_message");
  }

  @Override
  public MessageDao getMessageDao() {
    // Double-checked lazy creation on the volatile field: the unlocked read skips locking once the
    // DAO is set, and the recheck inside the lock keeps two threads from each building a DAO.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }
}
