/*
 * Holds one area's value of a given type together with a lat and lng position. The numbers are
 * doubles that read 0 until set.
 */
package com.bm.pollutionmap.bean;

public class CylinderBean {
    private String area;
    private String type;
    /**
     * A double rather than text, so callers can scale or compare it directly; an unset value reads
     * 0.0 and cannot be told apart from a real zero.
     */
    private double value;
    private double lat;
    private double lng;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
