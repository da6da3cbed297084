/*
 * Holds nine string fields, each with a plain getter and setter. Nothing is parsed or checked, so
 * every value reads back exactly as it was set, and a field that was never set reads null.
 */
package com.bm.pollutionmap.bean;

public class HoustInfoBean {
    private String s;
    private String name;
    private String address;
    private String spacename;
    /**
     * addtime is kept as text with no date parsing, so its format is whatever the setter received.
     */
    private String addtime;
    private String c;
    /**
     * isFL, FL and WFL are all stored as strings, so checks on them are text comparisons, and an
     * absent value is null rather than 0 or false.
     */
    private String isFL;
    private String FL;
    private String WFL;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSpacename() {
        return spacename;
    }

    public void setSpacename(String spacename) {
        this.spacename = spacename;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getIsFL() {
        return isFL;
    }

    public void setIsFL(String isFL) {
        this.isFL = isFL;
    }

    public String getFL() {
        return FL;
    }

    public void setFL(String FL) {
        this.FL = FL;
    }

    public String getWFL() {
        return WFL;
    }

    public void setWFL(String WFL) {
        this.WFL = WFL;
    }
}
