/*
 * Binds the picture URL and title of each article in one collection.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonNews

/**
 * Articles of one carbon talk collection: picture and title.
 */
class CarbonTalkSingleAdapter : BaseQuickAdapter<CarbonNews, BaseViewHolder>(R.layout.ipe_carbon_talk_fgt_single_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonNews) {
        ImageLoadManager.getInstance().displayImage(context, item.imgUrl, holder.getView(R.id.img_icon), 6)
        holder.setText(R.id.tv_news_title, item.title)
    }
}
