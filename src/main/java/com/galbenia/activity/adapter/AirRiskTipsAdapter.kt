/*
 * Binds each advice entry's icon URL, title and text into a row. The class is open so the
 * standard-edition adapter can reuse the same binding.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.AirRiskBean

/**
 * Health advice rows for the current air level: icon, title and text.
 */
open class AirRiskTipsAdapter : BaseQuickAdapter<AirRiskBean, BaseViewHolder>(R.layout.ipe_air_risk_tips_item_layout) {
    override fun convert(holder: BaseViewHolder, item: AirRiskBean) {
        ImageLoadManager.getInstance().loadImage(context, item.imgUrl, holder.getView(R.id.img_icon))
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_des, item.des)
    }
}
