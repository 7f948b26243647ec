/*
 * Pairs an order type with the number of orders of that type; both are ints that default to 0.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 按订单类型统计的订单数
 */
public class OrderDto {
    private int orderType;
    private int orderCount;

    public int getOrderType() {
        return orderType;
    }

    public int getOrderCount() {
        return orderCount;
    }
}
