/*
 * Binds each store a user added to a row of the snapshot-record layout and hides that layout's
 * state icon, which these rows do not use.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.OwnPlasticBean

/**
 * A user's plastic-reduction stores: picture, name with district, and the time added.
 */
class OwnPlasticListAdapter : BaseQuickAdapter<OwnPlasticBean, BaseViewHolder>(R.layout.ipe_snapshot_record_item_layout) {
    override fun convert(holder: BaseViewHolder, item: OwnPlasticBean) {
        ImageLoadManager.getInstance().displayImage(context, item.coverImg, holder.getView(R.id.img_head), 4)
        // With name "A" and spaceName "B" the line reads "A B"; a null or empty spaceName leaves
        // just "A".
        holder.setText(R.id.tv_address, if (item.spaceName.isNullOrEmpty()) item.name else "${item.name} ${item.spaceName}")
            .setText(R.id.tv_time, item.time)
            .setGone(R.id.img_state, true)
    }
}
