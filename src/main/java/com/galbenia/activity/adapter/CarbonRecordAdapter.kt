/*
 * Lists a user's records. Each row can be expanded and collapsed through the item's isShow flag,
 * which the caller flips before it redraws the row.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonItem

/**
 * A user's carbon records: name, amount and time; an expanded row (isShow) also shows its
 * picture.
 */
class CarbonRecordAdapter : BaseQuickAdapter<CarbonItem, BaseViewHolder>(R.layout.ipe_carbon_record_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonItem) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_value, if (item.xiShu.isNullOrBlank()) "" else "${item.xiShu}${item.unit ?: ""}")
            .setText(R.id.tv_time, item.time)
            .setGone(R.id.img_cover, !item.isShow)
        // The arrow is turned 180 degrees while the row is expanded and set back to 0 on collapse,
        // because recycled rows keep their last rotation.
        holder.getView<android.view.View>(R.id.img_arrow).rotation = if (item.isShow) 180f else 0f
        // The cover image is loaded only for expanded rows, so collapsed rows trigger no image
        // request.
        if (item.isShow) {
            ImageLoadManager.getInstance().displayImage(context, item.coverImg, holder.getView(R.id.img_cover), 6)
        }
    }
}
