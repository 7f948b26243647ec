package com.welrania.qt.mvp.model.entity;

/**
 * 欠费记录
 */
public class ArrearBean {
}
