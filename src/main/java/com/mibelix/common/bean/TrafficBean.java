/*
 * Read-only data holder: it has getters only and no constructor that takes values, and nothing
 * here checks that trafficType or iconSizeStyle holds one of the values their comments list.
 */
package com.mibelix.common.bean;

/**
 * A road or airport point of the carbon traffic layer.
 */
public class TrafficBean {

    private String id;
    private String address;
    private double lat;
    private double lng;
    /** 1 road, 2 aviation. */
    private int trafficType;
    /** "small", "mid" or "big". */
    private String iconSizeStyle;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getTrafficType() {
        return trafficType;
    }

    public String getIconSizeStyle() {
        return iconSizeStyle;
    }
}
