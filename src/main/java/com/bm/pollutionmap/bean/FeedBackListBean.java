/*
 * Holds one feedback row of id, type, newType, time, state and companyId strings, each stored as
 * given with no checks.
 */
package com.bm.pollutionmap.bean;

public class FeedBackListBean {
    private String id;
    /**
     * type and newType are separate fields, so setting one leaves the other unchanged.
     */
    private String type;
    private String time;
    /**
     * Raw text; mapping it to a label is left to the reader.
     */
    private String state;
    private String companyId;
    private String newType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getNewType() {
        return newType;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }
}
