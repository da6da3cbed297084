/*
 * Holds a species name, an int shareNumber and a show flag; only the flag has a setter, so the
 * other two cannot be changed through methods.
 */
package com.bm.pollutionmap.bean;

public class SpeciesRecordBean {
    private String speciesName;
    private int shareNumber;
    private boolean isShow;

    public String getSpeciesName() {
        return speciesName;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
