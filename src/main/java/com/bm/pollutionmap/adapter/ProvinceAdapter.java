/*
 * Lists province names, coloring the selected row "#4680DB" and all others "#333333". The first
 * row is selected by default.
 */
package com.bm.pollutionmap.adapter;

import android.graphics.Color;

import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    /**
     * This is the index of the highlighted row, compared with the holder's absolute adapter
     * position. The default 0 highlights the first row.
     */
    private int selectPos = 0;

    public ProvinceAdapter() {
        super(R.layout.ipe_province_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProvinceBean provinceBean) {
        baseViewHolder.setText(R.id.tv_province_name, provinceBean.getName());

        if (selectPos == baseViewHolder.getAbsoluteAdapterPosition()) {
            baseViewHolder.setTextColor(R.id.tv_province_name, Color.parseColor("#4680DB"));
        } else {
            baseViewHolder.setTextColor(R.id.tv_province_name, Color.parseColor("#333333"));
        }
    }

    /**
     * Only stores the index. Colors change once rows are bound again, for example after the caller
     * notifies the adapter of a change.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
