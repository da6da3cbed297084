/*
 * Binds SettingsBean items into one settings row layout, showing each title and an arrow, except
 * for the row at one fixed position.
 */
package com.bm.pollutionmap.adapter;

import android.view.View;

import com.bm.pollutionmap.bean.SettingsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class SettingAdapter extends BaseQuickAdapter<SettingsBean, BaseViewHolder> {

    public SettingAdapter() {
        super(R.layout.ipe_settting_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SettingsBean settingBean) {
        baseViewHolder.setText(R.id.tv_title, settingBean.getTitle());
        // Only the row at binding position 4 shows its value and hides its arrow; every other row
        // leaves tv_value untouched and shows the arrow.
        if (baseViewHolder.getBindingAdapterPosition() == 4) {
            baseViewHolder.setText(R.id.tv_value, settingBean.getValue());
            baseViewHolder.getView(R.id.img_arrow).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.img_arrow).setVisibility(View.VISIBLE);
        }
    }
}
