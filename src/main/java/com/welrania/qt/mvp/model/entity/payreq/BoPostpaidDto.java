/*
 * Serializable holder for one postpaid record: record code, postpaid code, amount, boPkinCode and
 * an int type. Each field has a plain getter and setter with no logic between them.
 */
package com.welrania.qt.mvp.model.entity.payreq;

import java.io.Serializable;

public class BoPostpaidDto implements Serializable {
    private String recordCode;
    private String boPostpaidCode;
    /**
     * The amount is kept as text, so it is stored exactly as given and never parsed or rounded
     * here.
     */
    private String payMoney;

    private String boPkinCode;
    /**
     * Primitive, so it reads 0 until setType is called, unlike the string fields, which read null.
     */
    private int type;

    public void setRecordCode(String recordCode) {
        this.recordCode=recordCode;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public String getBoPostpaidCode() {
        return boPostpaidCode;
    }

    public void setBoPostpaidCode(String boPostpaidCode) {
        this.boPostpaidCode = boPostpaidCode;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getBoPkinCode() {
        return boPkinCode;
    }

    public void setBoPkinCode(String boPkinCode) {
        this.boPkinCode = boPkinCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
