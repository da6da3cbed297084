/*
 * Binds each brand item to its row when the quick adapter calls convert: the text fields are set
 * in one chain, then the logo and the optional picture are loaded through the shared image loader.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.bean.BrandTotalBean
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Green-choice brand list: logo, name, short text, picture (when there is one) and time.
 */
class GreenSelectTotalAdapter : BaseQuickAdapter<BrandTotalBean.Item, BaseViewHolder>(R.layout.item_lvse_content) {
    override fun convert(holder: BaseViewHolder, item: BrandTotalBean.Item) {
        // The divider is hidden only on the row at itemCount - 1, so with 5 items only position 4
        // has no line.
        holder.setText(R.id.pinpai_name, item.name)
            .setText(R.id.pinpai_desc, item.desc)
            .setText(R.id.id_time, item.time)
            .setGone(R.id.pinpai_image, item.image.isNullOrEmpty())
            .setGone(R.id.id_green_select_line, holder.bindingAdapterPosition == itemCount - 1)
        ImageLoadManager.getInstance().displayImage(context, item.logo, holder.getView(R.id.pinpai_logo))
        ImageLoadManager.getInstance().displayImage(context, item.image, holder.getView(R.id.pinpai_image))
    }
}
