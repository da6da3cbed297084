/*
 * Holds a year, an image URL and a default flag for one image entry. The flag is false until
 * setDefault(true) is called.
 */
package com.bm.pollutionmap.bean;

public class EnergyImgBean {
    private String year;
    private String imgUrl;
    private boolean isDefault;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
