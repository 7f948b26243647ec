/*
 * Bundles one complaint submission of user id, title, content, problem type and contact, all
 * strings written through setters only.
 */
package com.welrania.qt.mvp.model.entity.req;

public class ComplainInsertReq {

    /**
     * userId : string
     * problemTitle : string
     * problemContent : string
     * problemType : string
     * contact : string
     */

    private String userId;
    private String problemTitle;
    private String problemContent;
    /**
     * problemType is a string, so a numeric category has to be passed as text, for example "2"
     * rather than 2.
     */
    private String problemType;
    private String contact;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

}
