/*
 * Public-field holder for one comment, the comment it replies to and the item it was made on.
 * bodyType says which kind of item that is, using the BODY_TYPE constants.
 */
package com.bm.pollutionmap.bean;

public class CommentBean {
    public static final int BODY_TYPE_SHARE = 0;
    public static final int BODY_TYPE_CALENDAR = 1;
    /**
     * The values go 0, 1, 3, so 2 has no name here; code that switches on bodyType must not treat
     * the range as contiguous.
     */
    public static final int BODY_TYPE_RIVER = 3;
    public String id;
    public String uid;
    public String userName;
    public String userImage;
    public String name;
    /**
     * Typed as CharSequence rather than String, so the text can carry styled spans; replyComment
     * is typed the same way.
     */
    public CharSequence comment;
    public String time;
    public String from;
    public String commentType;
    public String newsId;
    public String newsTime;
    public String shareId;
    public String tabId;
    public String replyCommentId;
    public CharSequence replyComment;
    public String replyTime;
    public String replyUserId;
    public String replyUserName;
    public String replyUserImage;
    public String bodyId;
    /**
     * An unset bodyType is 0, which equals BODY_TYPE_SHARE, so a row never given a type reads as a
     * share.
     */
    public int bodyType;
    public String bodyUserName;
    public String bodyUserImage;
    public String bodyTime;
    public String bodyImage1;
    public String bodyImage2;
    public String bodyImage3;
}
