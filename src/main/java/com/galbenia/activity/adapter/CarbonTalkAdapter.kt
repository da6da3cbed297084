/*
 * Binds each collection's picture and title, and its article count when there is more than one.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonNews

/**
 * Carbon talk grid: picture, title and the number of articles in the collection.
 */
class CarbonTalkAdapter : BaseQuickAdapter<CarbonNews, BaseViewHolder>(R.layout.ipe_carbon_talk_fgt_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonNews) {
        ImageLoadManager.getInstance().displayImage(context, item.imgUrl, holder.getView(R.id.img_icon), 6)
        // The count is hidden when it is 1 or less, so a collection with a single article shows no
        // number.
        holder.setText(R.id.tv_news_title, item.title)
            .setText(R.id.tv_num, item.count.toString())
            .setGone(R.id.tv_num, item.count <= 1)
    }
}
