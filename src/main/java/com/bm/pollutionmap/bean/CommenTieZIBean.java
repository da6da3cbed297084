/*
 * Public-field holder for one comment row: its id, author, text and time, the is_zan and
 * zan_amount strings, and the id, text and author of the comment it replies to.
 */
package com.bm.pollutionmap.bean;

public class CommenTieZIBean {
    public String id;
    public String uid;
    public String userName;
    public String userImage;
    public String comment;
    public String time;
    public String is_zan;
    public String zan_amount;
    public String replyCommentId;
    public String replyComment;
    public String replyUserId;
    public String replyUserName;
}
