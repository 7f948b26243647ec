/*
 * Holds just the wallet balance as text, as returned by UserService.getOverageTotal.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 钱包余额
 */
public class OverageDto {
    private String overagePrice;

    public String getOveragePrice() {
        return overagePrice;
    }
}
