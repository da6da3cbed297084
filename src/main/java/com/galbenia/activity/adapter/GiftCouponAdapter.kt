package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CouponBean

/**
 * Gift coupons of the score shop, in a horizontal row: picture, name and price in score.
 */
class GiftCouponAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.ipe_score_shop_product_layout) {
    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        ImageLoadManager.getInstance().displayImage(context, item.imgUrl, holder.getView(R.id.img_product_icon), 6)
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_score, item.score)
    }
}
