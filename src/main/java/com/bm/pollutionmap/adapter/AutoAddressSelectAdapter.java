/*
 * Binds a list of map POI search results into rows of the address-select layout, showing only each
 * item's title; the list passed to the constructor becomes the adapter's data.
 */
package com.bm.pollutionmap.adapter;

import com.amap.api.services.core.PoiItemV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class AutoAddressSelectAdapter extends BaseQuickAdapter<PoiItemV2, BaseViewHolder> {
    public AutoAddressSelectAdapter(List<PoiItemV2> data)
    {
        super(R.layout.ipe_auto_address_select_item_layout,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PoiItemV2 item) {
        helper.setText(R.id.tv_search_address,item.getTitle());
    }
}
