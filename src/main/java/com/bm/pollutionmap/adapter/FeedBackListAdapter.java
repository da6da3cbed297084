/*
 * Lists feedback submissions, binding the type and time text and styling a state badge from the
 * item's numeric state string.
 */
package com.bm.pollutionmap.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.bm.pollutionmap.bean.FeedBackListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackListBean, BaseViewHolder> {
    public FeedBackListAdapter(){
        super(R.layout.feedback_list_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, FeedBackListBean item) {
        helper.setText(R.id.id_feedback_list_item_type,item.getType());
        // Every slash in the time becomes a hyphen, so "a/b/c" shows as "a-b-c". The time must be
        // non-null for this call.
        helper.setText(R.id.id_feedback_list_item_time,item.getTime().replace("/","-"));
        TextView tvState = helper.getView(R.id.id_feedback_list_item_state);
        // A non-empty state must be an integer string, or this throws. Values other than 1 or 2
        // clear the state view.
        int state = TextUtils.isEmpty(item.getState()) ? 0 : Integer.parseInt(item.getState());
        //1为通过，2为拒绝
        if (state == 2){
            tvState.setBackgroundResource(R.drawable.feedback_shape_red);
            tvState.setText(getContext().getText(R.string.feedback_not_pass));
        }else if (state == 1){
            tvState.setBackgroundResource(R.drawable.feedback_shape_blue);
            tvState.setText(getContext().getText(R.string.feedback_passed));
        }else {
            // Resource id 0 removes the background drawable, so a recycled row that showed a red
            // or blue badge is cleared along with its text.
            tvState.setBackgroundResource(0);
            tvState.setText("");
        }
    }
}
