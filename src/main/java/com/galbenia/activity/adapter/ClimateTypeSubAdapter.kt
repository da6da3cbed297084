/*
 * Binds one action row by copying its fields into text views and loading the cover image.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonTypeItem

/**
 * Actions of one climate-action type: cover, name, description, times done, single and total
 * values.
 */
class ClimateTypeSubAdapter : BaseQuickAdapter<CarbonTypeItem, BaseViewHolder>(R.layout.ipe_climate_type_item_sub_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonTypeItem) {
        ImageLoadManager.getInstance().displayImage(context, item.imgCover, holder.getView(R.id.img_cover), 6)
        holder.setText(R.id.tv_category, item.name)
            .setText(R.id.tv_content, item.show)
            .setText(R.id.tv_count, item.count.toString())
            .setText(R.id.tv_only_value, item.sinlgeXishu)
            .setText(R.id.tv_total_value, item.totalXishu)
    }
}
