/*
 * Holds one wallet transaction line; GroupBean collects these under a monthly heading.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 钱包明细中的一条记录
 */
public class ChildBean {
    private String orderType;
    private String opTime;
    private String changeMoney;

    /**
     * All three values are fixed here, and there are no setters, so changing a row means building
     * a new ChildBean.
     */
    public ChildBean(String orderType, String opTime, String changeMoney) {
        this.orderType = orderType;
        this.opTime = opTime;
        this.changeMoney = changeMoney;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getChangeMoney() {
        return changeMoney;
    }
}
