/*
 * Declares the Room database type whose sole accessor returns the MessageDao.
 */
package com.welrania.qt.app.room;

import android.arch.persistence.room.RoomDatabase;

import com.welrania.qt.app.room.dao.MessageDao;

/**
 * Room数据库，对外提供MessageDao
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract MessageDao getMessageDao();
}
