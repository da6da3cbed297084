/*
 * Binds each score record to a row showing its time, its source in quotes followed by a fixed
 * label, and its score with an explicit sign.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.ScoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class ScoreAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {
    public ScoreAdapter() {
        super(R.layout.item_user_score);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreBean item) {
        ScoreBean itemBean = item;

        holder.setText(R.id.tv_time, itemBean.time);
        holder.setText(R.id.tv_from, "\"" + itemBean.from + "\"" + getContext().getString(R.string.integral));
        // A score that already starts with "-" is shown as is, and any other score gets a "+"
        // prefix, so "5" shows as "+5" and "-3" stays "-3".
        holder.setText(R.id.tv_score, itemBean.score.startsWith("-") ? itemBean.score : "+" + itemBean.score);
    }
}
