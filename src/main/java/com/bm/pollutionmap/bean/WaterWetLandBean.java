package com.bm.pollutionmap.bean;

public class WaterWetLandBean {
    private String levelid;

    public String getLevelid() {
        return levelid;
    }

    public void setLevelid(String levelid) {
        this.levelid = levelid;
    }
}
