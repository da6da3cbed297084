/*
 * Holds one comment with ids, author fields, a time, content, a reply target, a zanNum count and a
 * zan flag, and nests further PopularCommentBean items in the public list field, forming a tree.
 * commentTouxiang, commentTime and content have getters but no setters.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class PopularCommentBean {
    private String id;
    /**
     * topCommentId is a separate string from id, and nothing here requires it to match a comment
     * that holds this one in its list.
     */
    private String topCommentId;
    private String commentUserId;
    private String commentUserName;
    private String commentTouxiang;
    private String commentTime;
    private String content;
    private String replyUserName;
    /**
     * zanNum and zan are independent, since setting zan never changes zanNum, so callers keep the
     * two in step themselves.
     */
    private int zanNum;
    private boolean zan;
    /**
     * list has the same type as the enclosing class, so each child may carry its own list; it is
     * null until assigned, so code walking the tree must stop on null or empty lists.
     */
    public List<PopularCommentBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopCommentId() {
        return topCommentId;
    }

    public void setTopCommentId(String topCommentId) {
        this.topCommentId = topCommentId;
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

    public String getCommentTouxiang() {
        return commentTouxiang;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }
}
