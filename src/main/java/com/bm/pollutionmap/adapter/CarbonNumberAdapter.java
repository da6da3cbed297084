/*
 * Shows a carbon figure list in which each row gets a 1-based rank from its adapter position, plus
 * the place name, year, target and value strings taken from the item.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.CarbonNumberBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class CarbonNumberAdapter extends BaseQuickAdapter<CarbonNumberBean, BaseViewHolder> {
    public CarbonNumberAdapter(){
        super(R.layout.ipe_carbon_list_item_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, CarbonNumberBean item) {
        // The rank comes from the holder's position, not from the item, so position 0 shows "1"
        // and the number follows list order at bind time.
        helper.setText(R.id.tv_ranking,(helper.getAdapterPosition()+1)+"");
        helper.setText(R.id.tv_address_name,item.getCityAndProvinceName());
        helper.setText(R.id.tv_year,item.getYear());
        helper.setText(R.id.tv_index,item.getTarget());
        helper.setText(R.id.tv_value,item.getValue());
    }
}
