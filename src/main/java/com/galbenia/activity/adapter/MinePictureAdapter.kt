/*
 * Loads each advertisement's image URL into its cell through the shared image loader, with the
 * same extra argument 6 the coupon row passes.
 */
package com.galbenia.activity.adapter

import android.widget.ImageView
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Horizontal row of advertisement pictures on the "mine" page.
 */
class MinePictureAdapter : BaseQuickAdapter<ApiUserUtils.Advertisement, BaseViewHolder>(R.layout.ipe_xbanner_item_image_layout) {
    override fun convert(holder: BaseViewHolder, item: ApiUserUtils.Advertisement) {
        // The layout's root view must itself be an ImageView; any other root makes this cast
        // throw.
        ImageLoadManager.getInstance().displayImage(context, item.imageUrl, holder.itemView as ImageView, 6)
    }
}
