/*
 * Holds one comment and the list of replies under it, with a nested type for each reply. Each
 * reply pairs fields about its author (comm-prefixed) with fields about the comment it answers
 * (reply-prefixed). Both levels keep a commentCache string that starts empty rather than null.
 * There is no logic beyond plain accessors and a toString, and no field is parsed or validated.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import java.util.List;

public class ReportCommentBean {
    /**
     * Ids, counts and times are all kept as raw strings, and every setter accepts null.
     */
    private String commentId;//评论id
    private String commentText;//评论信息
    private String commPerpId;//评论者id
    private String commNickName;//评论人名称
    private String commUserAvatar;// 头像
    private String commTime;//  时间
    /**
     * Held as text, so callers must parse it themselves before doing any arithmetic.
     */
    private String commentNum;//回复数量
    private String replyId;//  回复id
    /**
     * Starts as "" so the getter returns a non-null value until a caller explicitly sets null.
     */
    private String commentCache = "";

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCommPerpId() {
        return commPerpId;
    }

    public void setCommPerpId(String commPerpId) {
        this.commPerpId = commPerpId;
    }

    public String getCommNickName() {
        return commNickName;
    }

    public void setCommNickName(String commNickName) {
        this.commNickName = commNickName;
    }

    public String getCommUserAvatar() {
        return commUserAvatar;
    }

    public void setCommUserAvatar(String commUserAvatar) {
        this.commUserAvatar = commUserAvatar;
    }

    public String getCommTime() {
        return commTime;
    }

    public void setCommTime(String commTime) {
        this.commTime = commTime;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<SubComment> getSubComms() {
        return subComms;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setSubComms(List<SubComment> subComms) {
        this.subComms = subComms;
    }

    /**
     * Declared below its accessors and left null until set; no empty list is provided.
     */
    private List<SubComment> subComms;

    public String getCommentCache() {
        return commentCache;
    }

    public void setCommentCache(String commentCache) {
        this.commentCache = commentCache;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Leaves out commentNum and commentCache, so two beans that print the same can still differ in
     * those fields.
     */
    @Override
    public String toString() {
        return "ReportCommentBean{" +
                "commentId='" + commentId + '\'' +
                ", commentText='" + commentText + '\'' +
                ", commPerpId='" + commPerpId + '\'' +
                ", commNickName='" + commNickName + '\'' +
                ", commUserAvatar='" + commUserAvatar + '\'' +
                ", commTime='" + commTime + '\'' +
                ", replyId='" + replyId + '\'' +
                ", subComms=" + subComms +
                '}';
    }

    /**
     * Static, so a reply can be created without an enclosing comment instance; the two kinds of
     * object are linked only through the subComms list.
     */
    public static class SubComment {
        private String commentId;// 回复id
        private String commentText;// 回复信息
        private String commPerpId;//回复人id
        private String comName;// 回复人名字
        private String commHeadImage;//回复人头像
        private String commTime;//回复时间
        private String replyId;// 被回复的评论id
        private String replyText;//被回复的评论信息
        private String replyPerpId;// 被回复的评论人id
        private String replyName;//被回复的评论人名字
        private String replyHeadImage;//被回复的评论人头像
        private String replyTime;//该评论对应的回答回复时间
        /**
         * Like the outer field, it starts as "" and is independent of the parent comment's cache.
         */
        private String commentCache = "";

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentText() {
            return commentText;
        }

        public void setCommentText(String commentText) {
            this.commentText = commentText;
        }

        public String getCommPerpId() {
            return commPerpId;
        }

        public void setCommPerpId(String commPerpId) {
            this.commPerpId = commPerpId;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getCommHeadImage() {
            return commHeadImage;
        }

        public void setCommHeadImage(String commHeadImage) {
            this.commHeadImage = commHeadImage;
        }

        public String getCommTime() {
            return commTime;
        }

        public void setCommTime(String commTime) {
            this.commTime = commTime;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getReplyText() {
            return replyText;
        }

        public void setReplyText(String replyText) {
            this.replyText = replyText;
        }

        public String getReplyPerpId() {
            return replyPerpId;
        }

        public void setReplyPerpId(String replyPerpId) {
            this.replyPerpId = replyPerpId;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public String getReplyHeadImage() {
            return replyHeadImage;
        }

        public void setReplyHeadImage(String replyHeadImage) {
            this.replyHeadImage = replyHeadImage;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getCommentCache() {
            return commentCache;
        }

        public void setCommentCache(String commentCache) {
            this.commentCache = commentCache;
        }
    }
}
