/*
 * Carries only the item's text, with no code to open a detail page from.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 首页滚动的资讯
 */
public class ConsultListDto {
    private String content;

    public String getContent() {
        return content;
    }
}
