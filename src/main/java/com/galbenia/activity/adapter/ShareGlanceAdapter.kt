/*
 * Each glance cell shows a share's cover image and nothing else.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * The "glance" grid on the share tab: each cell shows only the post's cover image.
 */
class ShareGlanceAdapter : BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.ipe_share_eye_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        // Unlike the other grids, this uses loadImage with no corner argument.
        ImageLoadManager.getInstance().loadImage(context, item.coverImageUrl, holder.getView(R.id.img_share_icon))
    }
}
