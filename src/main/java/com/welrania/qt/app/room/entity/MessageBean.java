/*
 * Room entity for table qt_message holding one stored notification, with a text timestamp and the
 * user id and name. Leaving msgId at 0 on insert lets Room assign it.
 */
package com.welrania.qt.app.room.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 推送通知消息，存于qt_message表
 */
@Entity(tableName = "qt_message")
public class MessageBean {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "msg_id")
    public int msgId;

    public String title;

    public String text;

    public String date;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "user_name")
    public String userName;
}
