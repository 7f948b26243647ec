/*
 * Immutable report row built in one constructor call; type, price and time stay as display text,
 * so nothing here parses or validates them.
 */
package com.welrania.qt.mvp.temp;

/**
 * 报表记录
 */
public class FormsBean {
    private String type;
    private String price;
    private String time;

    public FormsBean(String type, String price, String time) {
        this.type = type;
        this.price = price;
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
