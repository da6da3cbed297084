package com.bm.pollutionmap.bean;

public class WeaningInfoWindowBean {
    private String t;
    private String l;
    private String i;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
