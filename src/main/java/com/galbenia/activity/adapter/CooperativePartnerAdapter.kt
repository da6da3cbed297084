/*
 * Binds each partner row from a PartnerBean, loading the logo by URL and setting the name.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.PartnerBean

/**
 * Cooperating organisations of the rubbish map: logo and name.
 */
class CooperativePartnerAdapter : BaseQuickAdapter<PartnerBean, BaseViewHolder>(R.layout.ipe_cooperative_partner_item_layout) {
    override fun convert(holder: BaseViewHolder, item: PartnerBean) {
        // Both fields are set on every bind, so a recycled row always shows the current partner.
        ImageLoadManager.getInstance().displayImage(context, item.logoImg, holder.getView(R.id.img_logo), 4)
        holder.setText(R.id.tv_name, item.name)
    }
}
