package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.MedalBean

/**
 * Medal grid of the score shop: medal picture, its level badge, name and an upgrade hint when the
 * medal can be raised (IsCanUp 1).
 */
class MedalAdapter : BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.ipe_score_shop_medal_layout) {
    override fun convert(holder: BaseViewHolder, item: MedalBean) {
        ImageLoadManager.getInstance().loadImage(context, item.imgUrl, holder.getView(R.id.img_medal_icon))
        ImageLoadManager.getInstance().loadImage(context, item.badgeImgUrl, holder.getView(R.id.img_badge))
        holder.setGone(R.id.img_badge, item.badgeImgUrl.isNullOrEmpty())
            .setText(R.id.tv_name, item.name)
            .setGone(R.id.tv_update, item.isUpdate != 1)
    }
}
