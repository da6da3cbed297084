/*
 * Holds one record's river name, user name and image, time, street, free-text opinions, three int
 * scores, a position, a focused flag and a list of image strings. Every field has a plain getter
 * and setter with no checks and no derived values.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class ObserveDetailsBean {
    private String riverName;
    private String userName;
    private String userImage;
    /**
     * time is kept as text with no parsing, so its format is whatever was set.
     */
    private String time;
    private String street;
    private String otherOpinions;
    /**
     * satisfaction, renovate and renovateChange are ints with no range check here; an unset value
     * reads 0, which cannot be told apart from a real 0.
     */
    private int satisfaction;
    private int renovate;
    private int renovateChange;
    /**
     * latitude and longitude are primitive doubles that default to 0.0, so a record whose position
     * was never set reports 0,0 rather than failing.
     */
    private double latitude;
    private double longitude;
    /**
     * focused defaults to false until setFocused is called.
     */
    private boolean focused;
    private List<String> images;

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getOtherOpinions() {
        return otherOpinions;
    }

    public void setOtherOpinions(String otherOpinions) {
        this.otherOpinions = otherOpinions;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getRenovate() {
        return renovate;
    }

    public void setRenovate(int renovate) {
        this.renovate = renovate;
    }

    public int getRenovateChange() {
        return renovateChange;
    }

    public void setRenovateChange(int renovateChange) {
        this.renovateChange = renovateChange;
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

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so adding to that list later changes
     * what getImages returns; null is stored as is.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
