/*
 * Binds each label of a report detail to the row layout's tv_label text; the quick adapter handles
 * holders and the list, and only the label's name is shown.
 */
package com.bm.pollutionmap.adapter;

import androidx.annotation.NonNull;

import com.bm.pollutionmap.bean.ReportDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

/**
 * The labels of a wetland report, one name a row.
 */
public class LabelAdapter extends BaseQuickAdapter<ReportDetailBean.Label, BaseViewHolder> {

    public LabelAdapter() {
        // The layout passed to super is inflated for every row.
        super(R.layout.ipe_wetland_report_details_label_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReportDetailBean.Label item) {
        holder.setText(R.id.tv_label, item.getName());
    }
}
