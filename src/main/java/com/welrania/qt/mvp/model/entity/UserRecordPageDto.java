/*
 * One wallet ledger line: order type, operation time and changed amount, all kept as text and only
 * readable here.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 钱包明细
 */
public class UserRecordPageDto {
    private String orderType;
    private String opTime;
    private String changeMoney;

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
