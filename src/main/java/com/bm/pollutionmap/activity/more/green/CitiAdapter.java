/*
 * Binds each BrandScoreBean to a row that shows its name and score text. Rows whose name contains
 * a dot get a light background and 14sp text; all others get a white background and 16sp text.
 */
package com.bm.pollutionmap.activity.more.green;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.BrandScoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

/**
 * CITI指数分类列表
 *
 */
public class CitiAdapter extends BaseQuickAdapter<BrandScoreBean, BaseViewHolder> {

    public CitiAdapter() {
        super(R.layout.item_brand_score_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandScoreBean item) {
        TextView tvTitle = helper.getView(R.id.brand_score_title);
        LinearLayout itemView = helper.getView(R.id.item_view);
        // For example, a name like "1.2" takes the light style, while a name with no dot takes the
        // white style.
        if (item.getName().contains(".")) {
            itemView.setBackgroundColor(getContext().getResources().getColor(R.color.line_light));
            tvTitle.setTextSize(14);
        } else {
            itemView.setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
            tvTitle.setTextSize(16);
        }
        tvTitle.setText(item.getName());
        // The score is set as text exactly as the bean returns it.
        helper.setText(R.id.brand_score_total_score, item.getScore());
    }
}
