/*
 * Holds the six string values of a card request, each set through its own setter. There are no
 * getters, so callers fill it field by field and pass the whole object on, and any field left
 * unset stays null.
 */
package com.welrania.qt.mvp.model.entity.payreq;

public class AppBoCardReq {

    /**
     * userId : string
     * plate : string
     * plateColor : string
     * cardCode : string
     * validTime : string
     * owenerName : string
     */

    private String userId;
    private String plate;
    private String plateColor;
    private String cardCode;
    private String validTime;
    /**
     * Spelled owenerName to match the key in the comment block above; the setter keeps the same
     * spelling.
     */
    private String owenerName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setOwenerName(String owenerName) {
        this.owenerName = owenerName;
    }
}
