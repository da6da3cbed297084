/*
 * Holds one comment on a river report: the river and street it concerns, the reply text and reply
 * time, the commenter's id, name and image, its own time and a follow count.
 */
package com.bm.pollutionmap.bean;

public class BlackReportComment {
    private String id;
    private String riverName;
    private String street;
    /**
     * Typed as CharSequence rather than String, so it can hold styled text such as an Android
     * Spanned; callers needing a String must call toString().
     */
    private CharSequence replyContent;
    /**
     * replyTime is kept apart from time, so the comment's own time and the reply's time are set
     * and read independently.
     */
    private String replyTime;
    private String userid;
    private String userName;
    private String userImage;
    private String time;
    /**
     * Primitive int, reading 0 until set.
     */
    private int focusCount;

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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public CharSequence getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(CharSequence replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }
}
