package com.galbenia.activity.adapter

import com.bm.pollutionmap.http.api.green.GetBrandAllListApi.BrandType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Brand types of the green supply-chain index, one named tile each.
 */
class GreenSelectProtectionAdapter : BaseQuickAdapter<BrandType, BaseViewHolder>(R.layout.layout_green_select_protect_item) {
    override fun convert(holder: BaseViewHolder, item: BrandType) {
        holder.setText(R.id.id_green_select_protect_name, item.name)
    }
}
