/*
 * Holds one month of wallet statement lines: team is the heading and children its ChildBean rows,
 * both fixed at construction.
 */
package com.welrania.qt.mvp.model.entity;

import java.util.ArrayList;

/**
 * 钱包明细中按月分组
 */
public class GroupBean {
    private String team;
    private ArrayList<ChildBean> children;

    /**
     * Keeps the list reference it is given, so later changes to that list show up in the group.
     */
    public GroupBean(String team, ArrayList<ChildBean> children) {
        this.team = team;
        this.children = children;
    }

    public String getTeam() {
        return team;
    }

    public ArrayList<ChildBean> getChildren() {
        return children;
    }
}
