/*
 * Fills each cup record's picture, name and time, then chooses a review-state icon from its state
 * code, hiding the icon for codes outside the known set.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.PlasticObserveBean

/**
 * The user's reusable-cup records: picture, store name, time and the review state icon
 * (0 passed, 1 rejected, 2 under review).
 */
class ReusableCupRecordAdapter : BaseQuickAdapter<PlasticObserveBean, BaseViewHolder>(R.layout.ipe_reusable_cup_record_item_layout) {
    override fun convert(holder: BaseViewHolder, item: PlasticObserveBean) {
        // The last argument is the corner setting passed to the image loader.
        ImageLoadManager.getInstance().displayImage(context, item.coverImage, holder.getView(R.id.img_head), 4)
        holder.setText(R.id.tv_species_name, item.name)
            .setText(R.id.tv_camera_date, item.addTime)
        // For example, state 1 yields the rejected icon, while state 5 yields 0, which means "no
        // icon".
        val state = when (item.state) {
            0 -> R.mipmap.state_middle_0_icon
            1 -> R.mipmap.state_middle_1_icon
            2 -> R.mipmap.state_middle_2_icon
            else -> 0
        }
        // The visibility is set on every bind so a recycled row never shows an icon left over from
        // an earlier record.
        holder.setGone(R.id.img_state, state == 0)
        if (state != 0) holder.setImageResource(R.id.img_state, state)
    }
}
