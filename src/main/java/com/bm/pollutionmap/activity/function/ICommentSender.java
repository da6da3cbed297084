/*
 * Contract for sending or cancelling a reply, tied to an ICommentEditor that starts editing.
 */
package com.bm.pollutionmap.activity.function;

public interface ICommentSender {

    /**
     * 发表回复
     * @param replyContent 回复内容
     */
    void sendComment(String replyContent);

    void cancelComment();

    void setCommentEditor(ICommentEditor editor);
}
