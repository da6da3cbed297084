/*
 * Exposes an int id, an image URL and shootDate as read-only values with getters and no setters.
 */
package com.bm.pollutionmap.bean;

public class SpeciesRecordChildBean {
    private int id;
    private String imgUrl;
    private String shootDate;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShootDate() {
        return shootDate;
    }
}
