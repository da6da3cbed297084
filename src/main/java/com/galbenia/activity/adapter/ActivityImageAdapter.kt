/*
 * Binds each volunteer activity's picture URL into a card's image view through the shared image
 * loader; the adapter has no state of its own.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.VolunteerItem

/**
 * Volunteer activities shown as picture cards.
 */
class ActivityImageAdapter : BaseQuickAdapter<VolunteerItem, BaseViewHolder>(R.layout.ipe_activity_img_item_layout) {
    override fun convert(holder: BaseViewHolder, item: VolunteerItem) {
        ImageLoadManager.getInstance().displayImage(context, item.pic, holder.getView(R.id.img_activity), 8)
    }
}
