/*
 * Handles the two-item action menu shown for one comment on the observe detail screen. Item 0
 * starts a reply for the comment at the captured list position. Item 1 deletes the comment on the
 * server and then drops that position from the adapter list. The activity, position and ids are
 * all fixed when the listener is built.
 */
package com.galbenia.activity.ui.river;

import android.view.View;

import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.view.CustomListDialog;
import com.hjq.toast.ToastUtils;

class HCHObserveDetailActivityCommentMenuListener implements CustomListDialog.OnItemClickListener {
        public final HCH_ObserveDetailActivity activity;
        public final int position;
        /**
         * commentId and userId are passed unchanged into the delete request.
         */
        public final String commentId;
        public final String userId;

        public HCHObserveDetailActivityCommentMenuListener(HCH_ObserveDetailActivity activity, int position, String commentId, String userId) {
            this.activity = activity;
            this.position = position;
            this.commentId = commentId;
            this.userId = userId;
        }

        @Override
        public void onItemClick(int position) {
            // Any other item index does nothing, so a one-item menu only ever reaches the reply
            // branch.
            if (position == 0) {
                // The reply action waits 100 ms before running, and the list index captured in the
                // constructor is used rather than the dialog item index.
                HCH_ObserveDetailActivity.getRootView(activity).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.replyComment(HCHObserveDetailActivityCommentMenuListener.this.position);
                    }
                }, 100);
            } else if (position == 1) {
                DeleteCommentApi api = new DeleteCommentApi(this.commentId, this.userId, "3");
                api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                    @Override
                    public void onFail(String code, String message) {
                        // A failed delete only shows the server message; the list is left as it
                        // was.
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(String code, BaseApi.Response response) {
                        // The captured adapter position is removed once the server confirms the
                        // delete. Removing by index assumes the list has not been reordered since
                        // the dialog opened.
                        HCH_ObserveDetailActivity.getCommentAdapter(activity).getList().remove(HCHObserveDetailActivityCommentMenuListener.this.position);
                        HCH_ObserveDetailActivity.getCommentAdapter(activity).notifyDataSetChanged();

                        // The empty label is shown again when the last comment is deleted.
                        HCH_ObserveDetailActivity.getCommentEmptyLabel(activity).setVisibility(HCH_ObserveDetailActivity.getCommentAdapter(activity).getList().size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
                // The request is sent only for item 1, after its callback has been attached.
                api.request();
            }
        }
    }
