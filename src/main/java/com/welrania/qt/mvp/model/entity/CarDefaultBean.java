/*
 * Holds a single configuration value, read from the server as text.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 系统配置项, ctrlValue 为配置值
 */
public class CarDefaultBean {
    private String ctrlValue;

    public String getCtrlValue() {
        return ctrlValue;
    }
}
