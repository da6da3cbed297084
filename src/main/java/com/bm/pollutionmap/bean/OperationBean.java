/*
 * Holds address, time and val as plain strings with getters and setters; val is text, so any
 * numeric use needs parsing first.
 */
package com.bm.pollutionmap.bean;

public class OperationBean {
    private String address;
    private String time;
    private String val;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
