/*
 * Plain holder of five text fields with getters and setters and no checks or conversion.
 */
package com.galbenia.activity.location;

/** A located place of the old screens: city, coordinates (as text), street address and station id. */
public class MyLocation {
    /**
     * Every field starts as "", so getters return "" instead of null until a setter stores
     * something; setters store null as given.
     */
    private String city = "";
    private String latitude = "";
    private String longitude = "";
    private String address = "";
    private String mid = "";

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
