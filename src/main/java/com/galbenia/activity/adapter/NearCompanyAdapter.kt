package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.SuggestBean

/**
 * Advice about polluters near the user on the sports risk page: picture, title and text, in the
 * same rows as the air-risk tips.
 */
class NearCompanyAdapter : BaseQuickAdapter<SuggestBean, BaseViewHolder>(R.layout.ipe_air_risk_tips_item_layout) {
    override fun convert(holder: BaseViewHolder, item: SuggestBean) {
        ImageLoadManager.getInstance().loadImage(context, item.imgUrl, holder.getView(R.id.img_icon))
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_des, item.describe)
    }
}
