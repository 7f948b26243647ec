/*
 * Carries the user id, plate, plate colour, card code and valid time as strings set one at a time.
 * It has the same fields as AppBoCardReq minus the owner name, and it has no getters.
 */
package com.welrania.qt.mvp.model.entity.req;

public class BoCardCheckReq {


    /**
     * userId : string
     * plate : string
     * plateColor : string
     * cardCode : string
     * validTime : string
     */

    private String userId;
    private String plate;
    private String plateColor;
    private String cardCode;
    private String validTime;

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

}
