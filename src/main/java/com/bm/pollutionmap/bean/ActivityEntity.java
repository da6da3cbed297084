/*
 * Describes one activity by id, type, title, description, two cover URLs, a stop time and a status
 * flag, each behind a plain getter and setter. Every string stays null until set, and no setter
 * checks or links any other value.
 */
package com.bm.pollutionmap.bean;

public class ActivityEntity {
    private String id;
    private String activityType;
    private String title;
    private String description;
    private String coverUrl;
    /**
     * newCoverUrl is stored apart from coverUrl, and neither setter touches the other, so both can
     * hold different values at once.
     */
    private String newCoverUrl;
    private String stopTime;
    /**
     * A primitive boolean, so an entity whose status was never set reads as false rather than as
     * missing.
     */
    private boolean activityStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getNewCoverUrl() {
        return newCoverUrl;
    }

    public void setNewCoverUrl(String newCoverUrl) {
        this.newCoverUrl = newCoverUrl;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public boolean isActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(boolean activityStatus) {
        this.activityStatus = activityStatus;
    }
}
