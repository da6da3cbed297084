/*
 * Shows each search history string as the title of one row, with no other state per row.
 */
package com.bm.pollutionmap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchHistoryAdapter(){
        super(R.layout.ipe_map_search_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tv_history_title , item);
    }


}
