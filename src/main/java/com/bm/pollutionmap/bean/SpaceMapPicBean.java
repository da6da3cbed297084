/*
 * Pairs a year string with a map image URL string, both mutable through plain getters and setters.
 */
package com.bm.pollutionmap.bean;

public class SpaceMapPicBean {
    private String year;
    private String mapUrl;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }
}
