/*
 * Binds each share post into one fixed layout: a cover image loaded by ImageLoadManager, the
 * comment count, the like count and the address. The counts are converted to strings so setText
 * does not read them as string resource ids.
 */
package com.galbenia.activity.adapter

import android.widget.ImageView

import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

class ShareNearbyAdapter : BaseQuickAdapter<ShareBean, BaseViewHolder>(
    R.layout.adapter_share_nearby) {
    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        ImageLoadManager.getInstance().loadImage(context, item.coverImageUrl, holder.getView<ImageView>(R.id.item_img))
        holder.setText(R.id.item_bottom_msg_count, item.commentCount.toString() + "")
        holder.setText(R.id.item_bottom_heart_count, item.zanCount.toString() + "")
        holder.setText(R.id.item_address, item.address)
    }
}
