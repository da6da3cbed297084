/*
 * Lists water points with each point's name, its water type's name and a follow button. The
 * button's text and colours show whether the point is focused. The adapter only draws that state:
 * taps reach the owner through the child-click registration, and the owner must update the item
 * and rebind it.
 */
package com.bm.pollutionmap.adapter;

import android.widget.TextView;

import com.bm.pollutionmap.bean.WaterPointBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class WaterAdapter extends BaseQuickAdapter<WaterPointBean.PointWaterBean, BaseViewHolder> {

    public WaterAdapter() {
        super(R.layout.item_water_focus);
        // Registering the button id sends its taps to the adapter's child click listener instead
        // of the row click.
        addChildClickViewIds(R.id.focus_cancel_btn);
    }

    @Override
    protected void convert(BaseViewHolder holder, WaterPointBean.PointWaterBean item) {
        TextView textView = holder.getView(R.id.focus_cancel_btn);
        // Both branches set text, background and colour, so a recycled row never keeps the other
        // state's look.
        if (item.isFocused()) {
            textView.setText(R.string.focus_cancel);
            textView.setBackgroundResource(R.drawable.item_company_focus_shape);
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_light));
        } else {
            textView.setText(R.string.focus);
            textView.setBackgroundResource(R.drawable.item_company_focus_orange_shape);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_white));
        }
        holder.setText(R.id.focus_company_name, item.getPointName());
        holder.setText(R.id.focus_company_type, item.getWaterType().getName());
    }
}
