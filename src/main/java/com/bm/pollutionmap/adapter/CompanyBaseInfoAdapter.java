/*
 * Lists company attribute rows, showing each title with a colon appended and its value after
 * conversion through Tools.base64ToString.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.CompanyBaseInfo;
import com.bm.pollutionmap.util.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class CompanyBaseInfoAdapter extends BaseQuickAdapter<CompanyBaseInfo, BaseViewHolder> {
    public CompanyBaseInfoAdapter(){
        super(R.layout.ipe_company_base_info_item_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, CompanyBaseInfo item) {
        // The appended colon is the full-width form, so a title such as Name renders as Name：.
        helper.setText(R.id.tv_title,item.getTitle()+"：");
        helper.setText(R.id.tv_value, Tools.base64ToString(item.getValue()));
    }
}
