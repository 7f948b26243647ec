/*
 * Implements MessageDao over the qt_message table using Room adapters and direct cursor reads.
 * insert and delete each run their adapter inside a transaction that is committed only when the
 * adapter returns. queryByUserId binds the user id and maps every matching row into a new
 * MessageBean. It always closes the cursor and releases the pooled statement.
 */
package com.welrania.qt.app.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.welrania.qt.app.room.entity.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 实现数据库的方法
 */
@SuppressWarnings("unchecked")
public class MessageDaoImpl implements MessageDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  public MessageDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<MessageBean>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a msgId of 0 into NULL so AUTOINCREMENT assigns a new key; a non-zero
        // msgId that already exists makes the insert abort with a constraint error.
        return "INSERT OR ABORT INTO `qt_message`(`msg_id`,`title`,`text`,`date`,`user_id`,`user_name`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        // Bind positions 1 to 6 follow the column order in the query, and null strings are bound
        // as NULL instead of being passed to bindString.
        stmt.bindLong(1, value.msgId);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.text == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.text);
        }
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
        if (value.userName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userName);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MessageBean>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by msg_id alone; the bean's other fields are ignored, and an id that is
        // not stored deletes nothing.
        return "DELETE FROM `qt_message` WHERE `msg_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        stmt.bindLong(1, value.msgId);
      }
    };
  }

  @Override
  public void insert(MessageBean message) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(message);
      // If the adapter throws, this call is skipped and endTransaction rolls the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(MessageBean message) {
    database.beginTransaction();
    try {
      deletionAdapter.handle(message);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<MessageBean> queryByUserId(String userId) {
    final String _sql = "SELECT * FROM qt_message WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null userId binds NULL, and since user_id = NULL is never true in SQL, the query then
    // returns an empty list rather than rows without a user.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indices are looked up once by name; a missing column throws instead of reading the
      // wrong field.
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        _item.msgId = _cursor.getInt(_cursorIndexOfMsgId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.userName = _cursor.getString(_cursorIndexOfUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
