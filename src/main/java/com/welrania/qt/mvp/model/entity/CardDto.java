/*
 * Describes one monthly card offered for sale: code, price, coverage range and type. All are
 * strings, and the object is read-only.
 */
package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * 可购买的月卡
 */
public class CardDto implements Serializable {
    private String code;
    private String price;
    private String range;
    private String type;

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    public String getRange() {
        return range;
    }

    public String getType() {
        return type;
    }
}
