/*
 * Each instance handles the popup of one comment. It keeps the fragment, the comment's position
 * and its CommentBean. It turns the chosen index into a reply or a delete through static access
 * methods of OtherUserCenterYearFragment.
 */
package com.galbenia.activity.ui.calendar;

import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.view.CustomListDialog;

// 实现评论弹出框点击事件
class OtherUserCenterYearFragmentCommentMenuListener implements CustomListDialog.OnItemClickListener {
    public final OtherUserCenterYearFragment fragment;
    public final int position;
    public final CommentBean comment;

    /**
     * i is used only for the reply, and bean only for the delete.
     */
    public OtherUserCenterYearFragmentCommentMenuListener(OtherUserCenterYearFragment fragment, int i, CommentBean bean) {
        this.fragment = fragment;
        this.position = i;
        this.comment = bean;
    }

    @Override
    public void onItemClick(int which) {
        // Index 0 replies and 1 deletes; any other index does nothing.
        if (which == 0) {
            // The reply runs 100 ms later through the fragment's handler, so the popup can close
            // before the reply input opens.
            OtherUserCenterYearFragment.accessHandler(fragment).postDelayed(new Runnable() {
                @Override
                public void run() {
                    OtherUserCenterYearFragment.accessReplyComment(fragment, position);
                }
            }, 100);
        } else if (which == 1) {
            // Calendar comments and other comments are deleted through separate fragment calls,
            // chosen by bodyType.
            if (comment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
                OtherUserCenterYearFragment.accessDeleteCalendarComment(fragment, comment);
            } else {
                OtherUserCenterYearFragment.accessDeleteComment(fragment, comment);
            }
        }
    }
}
