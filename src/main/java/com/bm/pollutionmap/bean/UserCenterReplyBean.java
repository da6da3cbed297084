/*
 * Holds one reply record as private strings behind plain accessors that store and return values
 * unchanged, with no parsing, trimming or null checks. Ids and times are all text, so any ordering
 * or comparison by time needs the caller to parse replyTime first.
 */
package com.bm.pollutionmap.bean;

public class UserCenterReplyBean {
    private String commentId;
    private String tieziId;
    private String column;
    private String type;
    private String content;
    private String replyId;
    private String replyPersonId;
    private String replyPersonName;
    private String replyPersonTouxing;
    private String replyContent;
    /**
     * Kept as text. Compared as strings, "9" sorts after "10", so ordering by this field is right
     * only when every value shares one fixed-width format.
     */
    private String replyTime;
    /**
     * An id as text: String.equals treats "7" and "07" as different, so matching it against a
     * numeric user id means converting one side first.
     */
    private String tieziUserId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getTieziId() {
        return tieziId;
    }

    public void setTieziId(String tieziId) {
        this.tieziId = tieziId;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyPersonId(String replyPersonId) {
        this.replyPersonId = replyPersonId;
    }

    public String getReplyPersonName() {
        return replyPersonName;
    }

    public void setReplyPersonName(String replyPersonName) {
        this.replyPersonName = replyPersonName;
    }

    public String getReplyPersonTouxing() {
        return replyPersonTouxing;
    }

    public void setReplyPersonTouxing(String replyPersonTouxing) {
        this.replyPersonTouxing = replyPersonTouxing;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getTieziUserId() {
        return tieziUserId;
    }

    public void setTieziUserId(String tieziUserId) {
        this.tieziUserId = tieziUserId;
    }
}
