/*
 * Binds the PrivacyBean list passed in at construction to rows of the privacy item layout. Each
 * row shows only the item's name in tv_name.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.PrivacyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class PrivacyAdapter extends BaseQuickAdapter<PrivacyBean, BaseViewHolder> {
    public PrivacyAdapter(List<PrivacyBean> data) {
        super(R.layout.ipe_privacy_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrivacyBean privacyBean) {

        baseViewHolder.setText(R.id.tv_name, privacyBean.getName());
    }
}
