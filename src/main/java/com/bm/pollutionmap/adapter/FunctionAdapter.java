/*
 * Binds FunctionBean items into a titled list, with types 2 and 4 in bold and no divider under the
 * last row.
 */
package com.bm.pollutionmap.adapter;

import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.bean.FunctionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class FunctionAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {


    public FunctionAdapter() {
        super(R.layout.ipe_home_fucntion_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionBean item) {
        helper.setText(R.id.tv_func_title, item.getTitle());
        TextView tv = helper.getView(R.id.tv_func_title);
        tv.getPaint().setFakeBoldText(item.getType() == 4 || item.getType() == 2);
        // Only the final position hides the divider; other rows show it again because a recycled
        // holder may have had it hidden.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.view_func_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_func_line).setVisibility(View.VISIBLE);
        }
    }
}
