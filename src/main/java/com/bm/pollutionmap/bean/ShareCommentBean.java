/*
 * Holds one comment with its author, time and reply count, plus a list of ReplyCommentBean entries
 * that also record the comment each one replies to.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class ShareCommentBean {
    public String id;
    public String uid;
    public String userName;
    public String userImage;
    /**
     * comment is a CharSequence rather than a String, so it can carry styled text, as can the
     * nested replyComment.
     */
    public CharSequence comment;
    public String time;
    public String replyCommentId;
    public String commentNum;
    public List<ReplyCommentBean> list;

    public static class ReplyCommentBean {
        public String id;
        public String uid;
        public String userName;
        public String userImage;
        public CharSequence comment;
        public String time;
        public String replyCommentId;
        public CharSequence replyComment;
        public String replyTime;
        public String replyUserId;
        public String replyUserName;
        public String replyUserImage;
    }
}
