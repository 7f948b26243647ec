package com.welrania.qt.mvp.model.entity;

/**
 * 投诉记录
 */
public class ComplainDto {
}
