package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.RankItem

/**
 * Plastic-reduction observer ranking: place (a crown for the first three), avatar, name and the
 * number of stores observed.
 */
class PlasticRankingAdapter : BaseQuickAdapter<RankItem, BaseViewHolder>(R.layout.ipe_plastic_ranking_item_layout) {
    override fun convert(holder: BaseViewHolder, item: RankItem) {
        ImageLoadManager.getInstance().loadAvatar(context, item.headImg, holder.getView(R.id.img_head))
        holder.setText(R.id.tv_sort, item.ranking.toString())
            .setGone(R.id.crown, item.ranking > 3)
            .setText(R.id.tv_user_name, item.userName)
            .setText(R.id.tv_number, item.count.toString())
    }
}
