/*
 * Holds one message entry: a comment's id, author id, name and userTouxiang, its content, time and
 * isRead string, plus tieziId, tieziImg, tieziType and shaishaiUserId. All fields except itemType
 * are private with accessors; itemType is a public int read and written directly.
 */
package com.bm.pollutionmap.bean;

public class ShareMyMessage {
    /**
     * itemType is the only public field and has no accessor, so it is set by direct assignment; it
     * starts at 0.
     */
    public int itemType;
    private String commentId;
    private String commentUserId;
    private String commentUserName;
    private String userTouxiang;
    private String commentContent;
    private String commentTime;
    /**
     * isRead is held as a String rather than a boolean, so any read or unread check must compare
     * text.
     */
    private String isRead;
    private String tieziId;
    private String tieziImg;
    /**
     * tieziType is also a String, so any switch on it must use string cases or parse it first.
     */
    private String tieziType;
    private String shaishaiUserId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getUserTouxiang() {
        return userTouxiang;
    }

    public void setUserTouxiang(String userTouxiang) {
        this.userTouxiang = userTouxiang;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getTieziId() {
        return tieziId;
    }

    public void setTieziId(String tieziId) {
        this.tieziId = tieziId;
    }

    public String getTieziImg() {
        return tieziImg;
    }

    public void setTieziImg(String tieziImg) {
        this.tieziImg = tieziImg;
    }

    public String getTieziType() {
        return tieziType;
    }

    public void setTieziType(String tieziType) {
        this.tieziType = tieziType;
    }

    public String getShaishaiUserId() {
        return shaishaiUserId;
    }

    public void setShaishaiUserId(String shaishaiUserId) {
        this.shaishaiUserId = shaishaiUserId;
    }
}
