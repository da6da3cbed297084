/*
 * Builds ranking rows that show a medal image for places 1 to 3 and the number as text for
 * everyone else.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonRank

/**
 * Carbon ranking rows: place (a medal for the first three), avatar, name and ecology count.
 */
class CarbonRankingAdapter : BaseQuickAdapter<CarbonRank, BaseViewHolder>(R.layout.ipe_carbon_ranking_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonRank) {
        // 0 stands for "no medal" and decides which of the two views is shown.
        val medal = when (item.ranking) {
            1 -> R.mipmap.carbon_ranking_1
            2 -> R.mipmap.carbon_ranking_2
            3 -> R.mipmap.carbon_ranking_3
            else -> 0
        }
        // Exactly one of the crown and the number is visible. For example, ranking 4 gives medal
        // 0, so the crown is hidden and tv_index shows "4".
        holder.setGone(R.id.img_crown, medal == 0).setGone(R.id.tv_index, medal != 0)
        if (medal != 0) holder.setImageResource(R.id.img_crown, medal) else holder.setText(R.id.tv_index, item.ranking.toString())
        ImageLoadManager.getInstance().loadAvatar(context, item.imgHeadUrl, holder.getView(R.id.id_user_touxiang))
        holder.setText(R.id.tv_userName, item.userName)
            .setText(R.id.tv_num, item.ecologyCount.toString())
            .setImageResource(R.id.img_icon, R.mipmap.pf_1)
    }
}
