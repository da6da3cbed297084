package com.galbenia.activity.adapter

import com.bm.pollutionmap.bean.PersonageBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Personal species-photo ranking: place (a crown for the first three), name and photo count.
 * The place is the row's position in the list, header excluded.
 */
class PersonageRankingAdapter : BaseQuickAdapter<PersonageBean.PersonageItem, BaseViewHolder>(R.layout.ipe_corporation_ranking_item_layout) {
    override fun convert(holder: BaseViewHolder, item: PersonageBean.PersonageItem) {
        val rank = holder.bindingAdapterPosition - headerLayoutCount + 1
        holder.setText(R.id.tv_index, rank.toString())
            .setGone(R.id.img_crown, rank > 3)
            .setText(R.id.tv_name, item.userName)
            .setText(R.id.tv_num, item.photoNumber.toString())
            .setImageResource(R.id.img_icon, R.mipmap.icon_camera_green)
    }
}
