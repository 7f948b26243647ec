/*
 * Plain holder with public fields; resId is an Android resource id, meaningful only within this
 * app's resources.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 首页"更多"中的一项: 名称和图标
 */
public class MainMoreTypeBean {
    public String name;
    public int resId;
}
