/*
 * Read-only holder of three strings. No code here assigns them, so each getter returns null unless
 * the fields are filled from outside this class.
 */
package com.bm.pollutionmap.bean;

public class CheckStatusBean {
    private String s;
    private String isZFB;
    private String state;

    public String getS() {
        return s;
    }

    public String getIsZFB() {
        return isZFB;
    }

    public String getState() {
        return state;
    }
}
