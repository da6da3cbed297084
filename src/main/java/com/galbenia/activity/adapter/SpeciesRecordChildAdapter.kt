/*
 * Binds SpeciesRecordChildBean entries as a list of shots, each with an image loaded through
 * ImageLoadManager, a formatted shot time and a divider line. The data list and the totalCount
 * used for the line are both passed in at construction.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bm.pollutionmap.bean.SpeciesRecordChildBean
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * totalCount is fixed here and is not updated if the data list later changes size.
 */
class SpeciesRecordChildAdapter(data: MutableList<SpeciesRecordChildBean>, private val totalCount: Int) :
    BaseQuickAdapter<SpeciesRecordChildBean, BaseViewHolder>(R.layout.item_species_record_time, data) {
    override fun convert(holder: BaseViewHolder, item: SpeciesRecordChildBean) {
        val iv_icon: ImageView = holder.getView(R.id.iv_icon)
        ImageLoadManager.getInstance().displayHeadImage(context, item.imgUrl, iv_icon)
        if (!TextUtils.isEmpty(item.shootDate)) {
            val time = context.getString(R.string.text_shot_time)
            holder.setText(R.id.tv_record_time, String.format(time, DateUtils.formatDate(item.shootDate)))
        } else {
            // An empty shootDate clears the text, so a reused row does not keep an older date.
            holder.setText(R.id.tv_record_time, "")
        }
        // Only the row at position totalCount - 1 shows the line: with totalCount 4, only position
        // 3 does. With totalCount 0, no row shows it.
        if (holder.bindingAdapterPosition == totalCount - 1) {
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.view_line).visibility = View.GONE
        }
    }

}
