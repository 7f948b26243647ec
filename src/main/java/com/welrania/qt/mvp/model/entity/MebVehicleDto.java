/*
 * Describes one vehicle bound to the user, with its review state, owner and document data, all as
 * read-only strings.
 */
package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * 用户绑定的车辆, approvalStatus 为认证状态
 */
public class MebVehicleDto implements Serializable {
    private String plate;
    private String plateColor;
    /**
     * A String code with no constants defined for it here, so compare it as text.
     */
    private String approvalStatus;
    private String owenerName;
    private String vehNo;
    private String drivingLic;
    private String panorama;
    /**
     * Read-only text sent with the record; like every field here it stays null when the reply
     * omits it.
     */
    private String reason;
    /**
     * Kept as text; the class does no date parsing, so callers format or parse it themselves.
     */
    private String sysTime;

    public String getPlate() {
        return plate;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getOwenerName() {
        return owenerName;
    }

    public String getVehNo() {
        return vehNo;
    }

    public String getDrivingLic() {
        return drivingLic;
    }

    public String getPanorama() {
        return panorama;
    }

    public String getReason() {
        return reason;
    }

    public String getSysTime() {
        return sysTime;
    }
}
