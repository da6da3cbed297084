/*
 * Lists nearby places by title only, one per row, with no selection state.
 */
package com.galbenia.activity.adapter

import com.amap.api.services.core.PoiItemV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Nearby residential places around a report point, one name per row.
 */
class AutoAddressSelectAdapter : BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.ipe_auto_address_select_item_layout) {
    override fun convert(holder: BaseViewHolder, item: PoiItemV2) {
        holder.setText(R.id.tv_search_address, item.title)
    }
}
