/*
 * Lists volunteer items on the snapshot-record layout, hiding that layout's time and state views.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.VolunteerItem

/**
 * The user's volunteer activities: picture and description; the arrow (child click) opens the
 * certificate.
 */
class VolunteerListAdapter : BaseQuickAdapter<VolunteerItem, BaseViewHolder>(R.layout.ipe_snapshot_record_item_layout) {
    init {
        // A tap on the arrow is sent to the child-click listener, not to the row click.
        addChildClickViewIds(R.id.img_arrow)
    }

    override fun convert(holder: BaseViewHolder, item: VolunteerItem) {
        ImageLoadManager.getInstance().displayImage(context, item.pic, holder.getView(R.id.img_head), 4)
        // Because the layout is shared with snapshot records, the unused time and state views are
        // hidden on every bind.
        holder.setText(R.id.tv_address, item.des)
            .setGone(R.id.tv_time, true)
            .setGone(R.id.img_state, true)
    }
}
