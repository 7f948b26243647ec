/*
 * Holds one plate's arrears group for an expandable list: header data, its ChildEntity rows and
 * two view-state flags. Every field has a setter and there is no constructor, so a group is
 * assembled field by field, and anything not set stays null, 0 or false.
 */
package com.welrania.qt.mvp.model.entity;

import java.util.ArrayList;

/**
 * 按车牌分组的欠费, 包含该车牌的欠费记录
 */
public class ExpandableGroupEntity {
    private String plate;
    private String plateColor;
    private String arrearsCode;
    private String recordNum;
    /**
     * An int here, whereas ParkingArrearRecordDto carries arrearageSum as a String, so copying it
     * across needs a parse.
     */
    private int arrearageSum;
    /**
     * Null until setChildren is called, so readers must handle a group whose rows are not set yet.
     */
    private ArrayList<ChildEntity> children;
    /**
     * Whether the group is shown open; it defaults to false, so a new group starts collapsed.
     */
    private boolean expand;
    /**
     * Select-all flag for the group. Nothing here keeps it in step with the children's check
     * flags, so code changing one must update the other.
     */
    private boolean clickAll;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public String getArrearsCode() {
        return arrearsCode;
    }

    public void setArrearsCode(String arrearsCode) {
        this.arrearsCode = arrearsCode;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public int getArrearageSum() {
        return arrearageSum;
    }

    public void setArrearageSum(int arrearageSum) {
        this.arrearageSum = arrearageSum;
    }

    public ArrayList<ChildEntity> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChildEntity> children) {
        this.children = children;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isClickAll() {
        return clickAll;
    }

    public void setClickAll(boolean clickAll) {
        this.clickAll = clickAll;
    }
}
