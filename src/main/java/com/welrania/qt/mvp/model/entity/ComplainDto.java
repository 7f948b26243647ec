/*
 * Holds one complaint from UserService.getComplainList: its text, type and creation time,
 * read-only.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 投诉记录
 */
public class ComplainDto {
    private String problemContent;
    private String problemType;
    private String createTime;

    public String getProblemContent() {
        return problemContent;
    }

    public String getProblemType() {
        return problemType;
    }

    public String getCreateTime() {
        return createTime;
    }
}
