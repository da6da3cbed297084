/*
 * Binds example pictures and captions into a grid. Each picture comes from either a bundled
 * resource or a URL.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.ImgItem

/**
 * Example pictures with captions under a carbon / climate share; a set redId shows a bundled image.
 */
class CarbonImageAdapter : BaseQuickAdapter<ImgItem, BaseViewHolder>(R.layout.ipe_carbon_img_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ImgItem) {
        // redId 0 falls back to loading imgUrl.
        if (item.redId != 0) {
            holder.setImageResource(R.id.img_carbon_icon, item.redId)
        } else {
            ImageLoadManager.getInstance().displayImage(context, item.imgUrl, holder.getView(R.id.img_carbon_icon), 6)
        }
        holder.setText(R.id.tv_name, item.imgDes)
    }
}
