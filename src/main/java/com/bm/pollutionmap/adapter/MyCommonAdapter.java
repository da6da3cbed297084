/*
 * Binds each MineCommonBean to one mine_dynamic_item_layout row, putting its resource id into the
 * img_icon image and its title into the tv_title text.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.MineCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class MyCommonAdapter extends BaseQuickAdapter<MineCommonBean, BaseViewHolder> {

    public MyCommonAdapter() {
        super(R.layout.mine_dynamic_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineCommonBean bean) {
        holder.setImageResource(R.id.img_icon,bean.getResId());
        holder.setText(R.id.tv_title,bean.getTitle());
    }
}
