/*
 * Shows profile fields as title and value rows, with a placeholder hint chosen by the row's
 * position.
 */
package com.bm.pollutionmap.adapter;

import android.widget.TextView;

import com.bm.pollutionmap.bean.CommonListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class UserInfoAdapter extends BaseQuickAdapter<CommonListBean, BaseViewHolder> {
    public UserInfoAdapter() {
        super(R.layout.ipe_user_info_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvValue = helper.getView(R.id.tv_value);
        // The hint follows the position, not the item: rows 0 to 4 get bind phone, unset,
        // unverified, bind mail and bind. Reordering the list moves these hints onto other fields,
        // and rows past 4 get no hint here.
        switch (helper.getBindingAdapterPosition()){
            case 0:
                tvValue.setHint(getContext().getString(R.string.text_bind_phone));
                break;
            case 1:
                tvValue.setHint(getContext().getString(R.string.unset));
                break;
            case 2:
                tvValue.setHint(getContext().getString(R.string.unverified));
                break;
            case 3:
                tvValue.setHint(getContext().getString(R.string.user_bind_mail));
                break;
            case 4:
                tvValue.setHint(getContext().getString(R.string.bind));
                break;
        }
        // The hint is visible only while this value is empty.
        tvValue.setText(item.getValue());
    }
}
