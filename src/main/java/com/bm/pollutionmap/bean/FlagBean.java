/*
 * Holds one country's entry with a typename, a year string and a lat and lng position.
 */
package com.bm.pollutionmap.bean;

public class FlagBean {
    private String countryName;
    private String typename;
    private String year;
    /**
     * lat and lng are doubles that read 0.0 until set, and 0.0 is a real position, so an unset
     * entry cannot be told from one placed at that point.
     */
    private double lat;
    private double lng;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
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
