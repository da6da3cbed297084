/*
 * Holds one item's id, name, city name, image URL and time as strings behind plain accessors.
 */
package com.bm.pollutionmap.bean;

public class OwnSnapshotBean {
    private String id;
    private String name;
    private String cityName;
    /**
     * imgUrl is stored as given, and nothing checks that it is a well-formed URL.
     */
    private String imgUrl;
    /**
     * time is text that nothing here parses or formats, so ordering items by it is a string
     * comparison.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
