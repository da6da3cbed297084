/*
 * Binds each carbon record into a row. The class is open so other lists can reuse the same row
 * layout and binding.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonItem

/**
 * The user's carbon footprint records: cover, name (with the repeat count), amount and time.
 */
open class CarbonFootprintAdapter : BaseQuickAdapter<CarbonItem, BaseViewHolder>(R.layout.ipe_carbon_footprint_list_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonItem) {
        ImageLoadManager.getInstance().displayImage(context, item.coverImg, holder.getView(R.id.img_cover), 6)
        // A count above 1 is appended to the name, for example "Bus(3)". Amount and unit are
        // joined, for example "2.1kg"; a blank xiShu shows nothing, and a null unit adds nothing.
        holder.setText(R.id.tv_name, if (item.count > 1) "${item.name}(${item.count})" else item.name)
            .setText(R.id.tv_des, if (item.xiShu.isNullOrBlank()) "" else "${item.xiShu}${item.unit ?: ""}")
            .setText(R.id.tv_time, item.time)
    }
}
