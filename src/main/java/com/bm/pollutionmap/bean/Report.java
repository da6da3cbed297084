/*
 * Holds one report's data: the name and user behind it, when and where it was made (time, street,
 * latitude, longitude), its detail text, four int levels, a focused flag and an image list. The
 * static format methods turn a level into display text by delegating to BlackReportBean, so Report
 * keeps no level-to-text mapping of its own and gives the same text as BlackReportBean for the
 * same level.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class Report {
    private String name;
    private String userName;
    private String avatarUrl;
    private String time;
    private String street;
    private String detail;
    /**
     * Coordinates are doubles defaulting to 0.0, so an unset position reads as 0,0 rather than as
     * missing.
     */
    private double latitude;
    private double longitude;
    /**
     * smell, color, rubbish and sewage are raw int levels; pass each to the matching static format
     * method below to get its text.
     */
    private int smell;
    private int color;
    private int rubbish;
    private int sewage;
    private boolean focused;
    /**
     * setImages stores the given list reference as is, so later changes to the caller's list show
     * through getImages.
     */
    private List<String> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public int getSmell() {
        return smell;
    }

    public void setSmell(int smell) {
        this.smell = smell;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getRubbish() {
        return rubbish;
    }

    public void setRubbish(int rubbish) {
        this.rubbish = rubbish;
    }

    public int getSewage() {
        return sewage;
    }

    public void setSewage(int sewage) {
        this.sewage = sewage;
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

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Static and stateless: a level always yields whatever BlackReportBean.getSmellLevel returns
     * for it; the other three format methods follow the same pattern for their own level.
     */
    public static String formatSmell(int level) {
        return BlackReportBean.getSmellLevel(level);
    }

    public static String formatColor(int level) {
        return BlackReportBean.getColorLevel(level);
    }

    public static String formatRubbish(int level) {
        return BlackReportBean.getRubbishLevel(level);
    }

    public static String formatSewage(int level) {
        return BlackReportBean.getSewageLevel(level);
    }
}
