/*
 * Pairs one comment with its reply: the comment side holds the commenter's name, commentTouxiang,
 * content and time, and the reply side holds the replier's name, content and time. All seven
 * values are strings with plain getters and setters and no checks linking the two sides.
 */
package com.bm.pollutionmap.bean;

public class BrandCommentBean {
    private String commentName;
    private String commentTouxiang;
    private String commentContent;
    private String commentTime;
    /**
     * The reply fields stay null until set, so a comment with no reply has null replyName,
     * replyContent and replyTime, and display code must check them.
     */
    private String replyName;
    private String replyContent;
    private String replyTime;

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentTouxiang() {
        return commentTouxiang;
    }

    public void setCommentTouxiang(String commentTouxiang) {
        this.commentTouxiang = commentTouxiang;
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

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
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
}
