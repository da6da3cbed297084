package com.bm.pollutionmap.activity.function;

/**
 * Implemented by the screen that opens the comment input box for replying to a given user.
 */
public interface ICommentEditor {
    /**
     * 编辑回复
     * @param replyName 被回复用户的用户名
     */
    void startComment(String replyName);
}
