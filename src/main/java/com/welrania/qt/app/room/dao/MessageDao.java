/*
 * Declares insertion, deletion and user-filtered lookup of MessageBean records in persistent
 * storage.
 */
package com.welrania.qt.app.room.dao;

import com.welrania.qt.app.room.entity.MessageBean;

import java.util.List;

/**
 * @Description 数据库接口
 */
public interface MessageDao {

    void insert(MessageBean message);

    void delete(MessageBean message);

    List<MessageBean> queryByUserId(String userId);
}
