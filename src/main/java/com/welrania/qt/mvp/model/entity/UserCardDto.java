/*
 * Describes a monthly card the user owns: plate, price, coverage range and validity window, all as
 * read-only strings.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 用户的月卡, type 为月卡类型
 */
public class UserCardDto {
    private String id;
    private String type;
    private String plate;
    private String plateColor;
    private String price;
    private String range;
    /**
     * validTime and invalidTime bound the card's period as text; nothing here compares them with
     * the current time.
     */
    private String validTime;
    private String invalidTime;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPlate() {
        return plate;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getPrice() {
        return price;
    }

    public String getRange() {
        return range;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }
}
