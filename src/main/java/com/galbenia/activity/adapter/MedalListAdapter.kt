/*
 * Loads each medal's picture URL into the single icon view of its row when the quick adapter calls
 * convert; the medal's name, badge and other fields are not shown in this row.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.MedalBean

/**
 * Horizontal row of a user's medal pictures on the profile header.
 */
class MedalListAdapter : BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.ipe_medal_list_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MedalBean) {
        ImageLoadManager.getInstance().loadImage(context, item.imgUrl, holder.getView(R.id.img_icon))
    }
}
