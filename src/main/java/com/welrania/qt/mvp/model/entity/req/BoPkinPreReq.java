/*
 * Pairs a user id with a recordCode; both are setter-only strings that stay null if never set.
 */
package com.welrania.qt.mvp.model.entity.req;

public class BoPkinPreReq {

    /**
     * userId : string
     * recordCode : string
     */

    private String userId;
    private String recordCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

}
