/*
 * Lists AMap PoiItemV2 places for choosing an address, and lays out the first row differently from
 * the rest. Row 0 shows a red marker and only the place title on a single line. Every other row
 * shows a plain marker with the title and the snippet in separate views.
 */
package com.bm.pollutionmap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItemV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class WetAddressSelectAdapter extends BaseQuickAdapter<PoiItemV2, BaseViewHolder> {

    public WetAddressSelectAdapter() {
        super(R.layout.ipe_select_wet_address_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItemV2 item) {
        ImageView imgLocation = helper.getView(R.id.img_location);
        TextView tvCityName = helper.getView(R.id.tv_city_name);
        TextView tvCityName2 = helper.getView(R.id.tv_city_name2);
        TextView tvAreaName = helper.getView(R.id.tv_area_name);

        // Position 0 gets the special layout whatever its item is. Each branch sets the visibility
        // of all three text views, so a recycled row switches layout correctly.
        if (helper.getAdapterPosition() == 0) {
            imgLocation.setImageResource(R.drawable.icon_red_local_address);
            tvAreaName.setVisibility(View.GONE);
            tvCityName.setVisibility(View.GONE);
            tvCityName2.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_city_name2, item.getTitle());
        } else {
            imgLocation.setImageResource(R.drawable.icon_local_address);
            tvAreaName.setVisibility(View.VISIBLE);
            tvCityName.setVisibility(View.VISIBLE);
            tvCityName2.setVisibility(View.GONE);
            helper.setText(R.id.tv_city_name, item.getTitle());
            helper.setText(R.id.tv_area_name, item.getSnippet());
        }
    }
}
