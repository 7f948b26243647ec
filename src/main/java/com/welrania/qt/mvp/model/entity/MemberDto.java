/*
 * Holds a member's nickname, which callers read through its getter.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 会员信息
 */
public class MemberDto {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
