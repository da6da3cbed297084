/*
 * Binds each species row through LabelEditAdapter's static helpers. Setters of the bean are passed
 * in, so edits to the name or the chosen label are written back into the same BiologyBean. Taps on
 * img_add_pic go to whatever child click listener the caller sets on the adapter.
 */
package com.bm.pollutionmap.adapter;

import androidx.annotation.NonNull;

import com.bm.pollutionmap.bean.BiologyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

/**
 * Species rows of a survey report: the species name, one label, and a picture button (child
 * click on img_add_pic).
 */
public class BiologyAdapter extends BaseQuickAdapter<BiologyBean, BaseViewHolder> {

    public BiologyAdapter() {
        super(R.layout.ipe_report_submit_label_item_layout);
        addChildClickViewIds(R.id.img_add_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BiologyBean item) {
        // The method references let the helpers store the edited name and label id on this row's
        // bean.
        LabelEditAdapter.bindName(holder.getView(R.id.et_input_anim_name), item.getBiologyName(), item::setBiologyName);
        LabelEditAdapter.bindLabels(holder.getView(R.id.flow_tag2), item.getLabels(), item.getLabelId(), item::setLabelId);
    }
}
