/*
 * Describes one parking record for an order request: user, record code, plate, colour, duration,
 * fee and start time. Each value is set through its own setter, and the class has no getters.
 */
package com.welrania.qt.mvp.model.entity.req;

public class PreBoOrderReq {

    /**
     * userId : string
     * parkingRecordCode : string
     * plate : string
     * plateColor : string
     * parkingTime : 0
     * receivableFee : 0
     * startTime : string
     */

    private String userId;
    private String parkingRecordCode;
    private String plate;
    private String plateColor;
    /**
     * Kept as a String although the sample above shows a number, so the duration is passed as
     * text.
     */
    private String parkingTime;
    /**
     * The only int field. It reads 0 when setReceivableFee is never called, while the string
     * fields stay null.
     */
    private int receivableFee;
    private String startTime;

    public void setParkingRecordCode(String parkingRecordCode) {
        this.parkingRecordCode = parkingRecordCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setParkingTime(String parkingTime) {
        this.parkingTime = parkingTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setReceivableFee(int receivableFee) {
        this.receivableFee = receivableFee;
    }
}
