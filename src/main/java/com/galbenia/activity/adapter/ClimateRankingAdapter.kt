/*
 * Binds a ranking row and chooses between a crown image and a plain rank number.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.MyItemData

/**
 * Climate-action ranking rows: place (a crown for the first three), avatar, name, times and total.
 */
class ClimateRankingAdapter : BaseQuickAdapter<MyItemData, BaseViewHolder>(R.layout.ipe_climate_ranking_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MyItemData) {
        // Ranks "1" to "3" map to crown images. Any other rank, such as "4", gives 0, which here
        // means no crown.
        val crown = when (item.rank) {
            "1" -> R.mipmap.climate_rank1
            "2" -> R.mipmap.climate_rank2
            "3" -> R.mipmap.climate_rank3
            else -> 0
        }
        // Exactly one of the crown and the number is visible. Both views are set on every bind, so
        // a recycled row never keeps the wrong one.
        holder.setGone(R.id.img_crown, crown == 0).setGone(R.id.tv_index, crown != 0)
        if (crown != 0) holder.setImageResource(R.id.img_crown, crown) else holder.setText(R.id.tv_index, item.rank)
        ImageLoadManager.getInstance().loadAvatar(context, item.img, holder.getView(R.id.img_heads))
        holder.setText(R.id.tv_userName, item.name)
            .setText(R.id.tv_climate_count, "气候行动打开${item.count}次")
            .setText(R.id.tv_value, "${item.total}${item.unit}")
    }
}
