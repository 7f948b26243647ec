/*
 * Holds only a numeric id, the value UserService.getUsers pages past with since.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 用户
 */
public class User {
    private int id;

    public int getId() {
        return id;
    }
}
