/*
 * Holds one report entry: an id, an int type, the poster's name and image, a time, a latitude and
 * longitude, four int codes (colorOrBuild, airOrWater, lajiOrChanged, wushui), a reply count and
 * an image list. HchDetailBean holds a list of these, so this class is its per-entry row. All
 * fields are set and read through plain accessors with no checks.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class HCHOADDetailsBean {
    private String id;
    private int type;
    private String userName;
    private String userImage;
    private String time;
    /**
     * Latitude and longitude read 0.0 until set, so an entry with no position looks like one
     * placed at that coordinate.
     */
    private double latitude;
    private double longitude;
    /**
     * The four int codes are independent of each other and default to 0; nothing here limits them
     * to a range.
     */
    private int colorOrBuild;
    private int airOrWater;
    private int lajiOrChanged;
    private int wushui;
    /**
     * An int, so it reads 0 rather than null when never set.
     */
    private int replyCount;
    /**
     * Null until setImages is called, and kept by reference after that.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getColorOrBuild() {
        return colorOrBuild;
    }

    public void setColorOrBuild(int colorOrBuild) {
        this.colorOrBuild = colorOrBuild;
    }

    public int getAirOrWater() {
        return airOrWater;
    }

    public void setAirOrWater(int airOrWater) {
        this.airOrWater = airOrWater;
    }

    public int getLajiOrChanged() {
        return lajiOrChanged;
    }

    public void setLajiOrChanged(int lajiOrChanged) {
        this.lajiOrChanged = lajiOrChanged;
    }

    public int getWushui() {
        return wushui;
    }

    public void setWushui(int wushui) {
        this.wushui = wushui;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
