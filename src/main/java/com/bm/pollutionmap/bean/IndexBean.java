/*
 * Immutable pair of two strings, showName and reqestName, fixed in the constructor; there are no
 * setters, so an instance never changes.
 */
package com.bm.pollutionmap.bean;

public class IndexBean {
    private String showName;
    private String reqestName;

    public IndexBean(String showName, String reqestName) {
        this.showName = showName;
        this.reqestName = reqestName;
    }

    public String getShowName() {
        return showName;
    }

    public String getReqestName() {
        return reqestName;
    }
}
