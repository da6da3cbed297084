/*
 * Applies the server's answer to a comment delete. On failure it shows the message as a toast. On
 * success it removes the captured position from the activity's comment list, refreshes the adapter
 * and toggles the empty label.
 */
package com.galbenia.activity.ui.river;

import android.view.View;

import com.bm.pollutionmap.http.api.BaseApi;
import com.hjq.toast.ToastUtils;

/**
 * Callback for deleting one comment; position is the adapter index captured when the delete was
 * requested.
 */
class HCHWaterDetailActivity2DeleteCommentCallback implements BaseApi.INetCallback<BaseApi.Response> {
    public final HCHWaterDetailActivity2 activity;

    public final int position;

    public HCHWaterDetailActivity2DeleteCommentCallback(HCHWaterDetailActivity2 activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override 
    public void onFail(String str, String str2) {
        // The second argument is the message shown; the list is not touched.
        ToastUtils.show(str2);
    }

    @Override 
    public void onSuccess(String str, BaseApi.Response response) {
        // Removes by the captured index, so the list must not have shifted since the request was
        // made.
        HCHWaterDetailActivity2.getCommentAdapter(this.activity).getList().remove(this.position);
        HCHWaterDetailActivity2.getCommentAdapter(this.activity).notifyDataSetChanged();
        // The empty label is shown only once the last comment is gone.
        if (HCHWaterDetailActivity2.getCommentAdapter(this.activity).getCount() == 0) {
            // For example, removing the only comment leaves a count of 0, so the label becomes
            // visible.
            HCHWaterDetailActivity2.getEmptyLabel(this.activity).setVisibility(View.VISIBLE);
        } else {
            HCHWaterDetailActivity2.getEmptyLabel(this.activity).setVisibility(View.GONE);
        }
    }
}
