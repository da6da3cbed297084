/*
 * Binds the picture URL and name of each item in the chosen category into a grid cell.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CategorySub

/**
 * Items of the chosen carbon category: picture and name.
 */
class CarbonRightCategoryAdapter : BaseQuickAdapter<CategorySub, BaseViewHolder>(R.layout.ipe_carbon_img_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CategorySub) {
        ImageLoadManager.getInstance().displayImage(context, item.imgUrl, holder.getView(R.id.img_carbon_icon), 6)
        holder.setText(R.id.tv_name, item.name)
    }
}
