package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.ShareMapBean

/**
 * Share-layer choices of the air map sheet (icon and title); the chosen one (defaultIndex, the
 * last "no layer" entry at start) is selected.
 */
class MapShareAdapter : BaseQuickAdapter<ShareMapBean, BaseViewHolder>(R.layout.ipe_map_share_item_layout) {
    var defaultIndex = 3

    override fun convert(holder: BaseViewHolder, item: ShareMapBean) {
        holder.setImageResource(R.id.img_icon, item.getResId())
            .setText(R.id.tv_title, item.getTitle())
        val selected = holder.bindingAdapterPosition == defaultIndex
        holder.getView<android.view.View>(R.id.img_icon).isSelected = selected
        holder.getView<android.view.View>(R.id.tv_title).isSelected = selected
    }
}
