/*
 * Shows one district per row, with its name and its score text taken directly from the bean.
 * RubbishIndexAdapter uses it as the nested list inside each city row, passing in that city's
 * district data at construction.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.RubbishIndexBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class RubbishIndexChildAdapter extends BaseQuickAdapter<RubbishIndexBean.ItemData, BaseViewHolder> {
    public RubbishIndexChildAdapter(List<RubbishIndexBean.ItemData> dataList) {
        super(R.layout.ipe_rubbish_index_child_item_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RubbishIndexBean.ItemData itemData) {
        baseViewHolder.setText(R.id.tv_district_name, itemData.getDistrictName());
        baseViewHolder.setText(R.id.tv_score, itemData.getScore());
    }
}
