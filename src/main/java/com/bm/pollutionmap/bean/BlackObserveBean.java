/*
 * Carries one observation record for a river: location, author, time, reply text, images, follow
 * state and three integer ratings. It reports type 1 through IBlackReportBean.getType, while
 * BlackReportBean reports 0, so code holding the interface can tell the two apart. Static helpers
 * turn a rating into one of three fixed Chinese labels through the shared pick method, and
 * BlackReportBean reuses them for its own satisfaction, construction and change values.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class BlackObserveBean implements IBlackReportBean {
    private String id;
    private String riverName;
    private String cityName;
    private String street;
    private String userName;
    private String userImage;
    private String time;
    private String replyContent;
    private List<String> images;
    private int focusCount;
    private boolean focused;
    /**
     * These three ratings are raw integers; getSatisfactionLevel, getRenovateLevel and
     * getChangeLevel give them text, with only 1 to 3 mapping to a label.
     */
    private int currentSatisfaction;
    private int renovateConstruction;
    private int renovateChange;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public int getCurrentSatisfaction() {
        return currentSatisfaction;
    }

    public void setCurrentSatisfaction(int currentSatisfaction) {
        this.currentSatisfaction = currentSatisfaction;
    }

    public int getRenovateConstruction() {
        return renovateConstruction;
    }

    public void setRenovateConstruction(int renovateConstruction) {
        this.renovateConstruction = renovateConstruction;
    }

    public int getRenovateChange() {
        return renovateChange;
    }

    public void setRenovateChange(int renovateChange) {
        this.renovateChange = renovateChange;
    }

    @Override
    public int getType() {
        return 1;
    }

    public static String getSatisfactionLevel(int level) {
        // Three labels are passed, so levels 1, 2 and 3 are the only ones that produce text.
        return pick(level, "满意", "一般", "不满意");
    }

    public static String getRenovateLevel(int level) {
        return pick(level, "有", "曾经有", "不清楚");
    }

    public static String getChangeLevel(int level) {
        return pick(level, "明显", "有一些", "没有看到");
    }

    /**
     * Maps a 1-based level onto the varargs texts: level 1 gives texts[0], level 3 gives texts[2].
     * Anything below 1 or above texts.length, such as 0 for an unset rating or 4, returns an empty
     * string instead of throwing ArrayIndexOutOfBoundsException.
     */
    private static String pick(int level, String... texts) {
        return level >= 1 && level <= texts.length ? texts[level - 1] : "";
    }
}
