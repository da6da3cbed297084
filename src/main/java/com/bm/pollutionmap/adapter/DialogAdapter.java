/*
 * Shows a list of labels in the dialog row layout, binding only each label's name into tv_name.
 * The list starts empty until data is supplied.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.LabelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class DialogAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public DialogAdapter()
    {
        super(R.layout.ipe_dialog_rb_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
