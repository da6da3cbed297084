/*
 * convert looks up the item's position in the adapter data and uses it twice: the column header
 * shows only at position 0, and the rank is position plus one. The rest of the row comes straight
 * from the bean.
 */
package com.bm.pollutionmap.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bm.pollutionmap.bean.GlobalListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

/**
 * Ranking of countries for one global carbon indicator: rank, country, indicator, value and
 * year. Only the first row shows the column titles.
 */
public class GlobalListAdapter extends BaseQuickAdapter<GlobalListBean, BaseViewHolder> {

    public GlobalListAdapter() {
        super(R.layout.ipe_global_list_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GlobalListBean item) {
        // For the third item, position is 2: the header is hidden and the rank shows "3".
        int position = getItemPosition(item);
        holder.getView(R.id.head_title).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_ranking, String.valueOf(position + 1));
        holder.setText(R.id.tv_address_name, item.getCountryname());
        holder.setText(R.id.tv_index, item.getIndexName());
        holder.setText(R.id.tv_value, item.getIndexValue());
        // The cast to int drops any fractional part, so the year prints without a decimal point.
        holder.setText(R.id.tv_year, String.valueOf((int) item.getYear()));
    }
}
