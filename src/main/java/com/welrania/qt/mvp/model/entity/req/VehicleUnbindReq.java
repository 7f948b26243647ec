/*
 * Names the vehicle to unbind by user id, plate and plate colour. All three are setter-only
 * strings that stay null when not set.
 */
package com.welrania.qt.mvp.model.entity.req;

public class VehicleUnbindReq {

    /**
     * userId : string
     * plate : string
     * plateColor : string
     */

    private String userId;
    private String plate;
    private String plateColor;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

}
