/*
 * Describes one shared parking lot with its free-berth count and its berths as BerthList entries.
 * Because it is Serializable, every BerthList in the list must also be serializable when the whole
 * object is written.
 */
package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 共享停车场和它的车位
 */
public class ShareParkBean implements Serializable {
    private String code;
    private String name;
    private String berthEmptyNum;
    private List<BerthList> berthList;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBerthEmptyNum() {
        return berthEmptyNum;
    }

    public List<BerthList> getBerthList() {
        return berthList;
    }
}
