/*
 * Holds one unpaid parking stay inside an ExpandableGroupEntity, plus a selection flag.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 欠费详情中的一条停车记录
 */
public class ChildEntity {
    private String code;
    private String address;
    private String startTime;
    private String endTime;
    /**
     * An int, while most other records in this package keep money as strings.
     */
    private int arrearMoney;
    /**
     * The only field with a setter, so it is the one value that changes after loading; it defaults
     * to false (unselected).
     */
    private boolean check;

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getArrearMoney() {
        return arrearMoney;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
