/*
 * Shows each share's cover image and marks only the cell at position 8 with the "more" label.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * The 3 x 3 picture grid of a share tab; the ninth cell carries the "more" mark that opens the
 * tab's full list.
 */
class ShareAdapter : BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.ipe_share_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        ImageLoadManager.getInstance().displayImage(context, item.coverImageUrl, holder.getView(R.id.img_share_icon), 4)
        // Every position except 8 hides the label; in a 3 x 3 grid this leaves only the last cell,
        // the ninth, showing it.
        holder.setGone(R.id.tv_more, holder.bindingAdapterPosition != MORE_POSITION)
    }

    companion object {
        /**
         * Zero-based, so this is the ninth item.
         */
        private const val MORE_POSITION = 8
    }
}
