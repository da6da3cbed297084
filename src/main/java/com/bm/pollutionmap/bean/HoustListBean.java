/*
 * Carries one list entry with identifying strings, a report time, a text field isfl, a boolean
 * istj and a list of image strings, all behind plain accessors with no checks.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class HoustListBean {
    private String id;
    private String userId;
    private String cityName;
    private String nickName;
    private String userAvatar;
    /**
     * reportTime is text, so nothing here parses it, and ordering entries by it compares
     * characters, not times.
     */
    private String reportTime;
    private String isfl;
    /**
     * istj is a primitive boolean, so an entry that was never populated reads false, unlike isfl,
     * which is a String and reads null when unset.
     */
    private boolean istj;
    private List<String> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getIsfl() {
        return isfl;
    }

    public void setIsfl(String isfl) {
        this.isfl = isfl;
    }

    public boolean isIstj() {
        return istj;
    }

    public void setIstj(boolean istj) {
        this.istj = istj;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getImages; null is accepted and returned as is.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
