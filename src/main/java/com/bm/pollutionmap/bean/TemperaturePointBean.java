/*
 * Describes one temperature point as a mutable bean whose getters and setters pass field values
 * through unchanged. Coordinates and the max/min temperatures are strings, while tem and imgFlag
 * are ints, so any numeric work on the string fields needs parsing by the caller.
 */
package com.bm.pollutionmap.bean;

public class TemperaturePointBean {
    private String id;
    private String city;
    /**
     * Latitude kept as text; unlike the double pair in SubmitReportBean, an unset value here is
     * null, not 0.0.
     */
    private String lat;
    private String lng;
    private String maxTemp;
    private String minTemp;
    /**
     * An int, so it defaults to 0 when never set and cannot hold a fraction; maxTemp and minTemp
     * carry no such limit.
     */
    private int tem;
    private String time;
    private String allIcon;
    private int imgFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(String minTemp) {
        this.minTemp = minTemp;
    }

    public int getTem() {
        return tem;
    }

    public void setTem(int tem) {
        this.tem = tem;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAllIcon() {
        return allIcon;
    }

    public void setAllIcon(String allIcon) {
        this.allIcon = allIcon;
    }

    public int getImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(int imgFlag) {
        this.imgFlag = imgFlag;
    }
}
