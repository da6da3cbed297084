/*
 * Renders prize rows with the prize name, a time and an exchange button. The button gets a freshly
 * built rounded background whose fill, label and text color depend on whether the prize has
 * already been exchanged. tv_conversion is registered as a child click view, so taps on it reach
 * the adapter's child-click listener instead of the row's item-click listener.
 */
package com.bm.pollutionmap.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.mibelix.common.widget.shape.ShapeDrawable;
import com.bm.pollutionmap.bean.PrizeBean;
import com.bm.pollutionmap.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class PrizeAdapter extends BaseQuickAdapter<PrizeBean, BaseViewHolder> {
    public PrizeAdapter() {
        super(R.layout.ipe_score_item_layout);
        addChildClickViewIds(R.id.tv_conversion);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrizeBean prizeBean) {
        baseViewHolder.setText(R.id.tv_prize_name, prizeBean.getPrizeName());
        baseViewHolder.setText(R.id.tv_time, prizeBean.getTime());
        TextView changeView = baseViewHolder.getView(R.id.tv_conversion);
        // A new drawable is built on each bind with a 14dp radius on all four corners, so recycled
        // rows never share a background.
        ShapeDrawable appCompatSpinner = new ShapeDrawable().setShape(0).setSize(-1, -1).setRadius(DensityUtil.dip2px(14.0F), DensityUtil.dip2px(14.0F), DensityUtil.dip2px(14.0F), DensityUtil.dip2px(14.0F));
        // When the prize is already exchanged, it uses the has_change label with orange text.
        // Otherwise it uses the to_change label with white text on a solid orange fill.
        if (prizeBean.isChangeState()) {
            appCompatSpinner.setSolidColor(Color.parseColor("#40FF9529"));
            changeView.setText(R.string.has_change);
            changeView.setTextColor(Color.parseColor("#FF9529"));
        } else {
            appCompatSpinner.setSolidColor(Color.parseColor("#FF9529"));
            changeView.setText(R.string.to_change);
            changeView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // 兑换按钮暂不显示
        if (prizeBean.isScore()) {
            changeView.setVisibility(View.GONE);
        } else {
            changeView.setVisibility(View.GONE);
        }
        // Applied after the fill color is chosen, so the drawable carries the color for this
        // item's state.
        changeView.setBackground(appCompatSpinner);
    }
}
