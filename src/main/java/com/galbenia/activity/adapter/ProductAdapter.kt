package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.ProductBean

/**
 * Goods of the score shop: picture, name and price in score.
 */
class ProductAdapter : BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.ipe_score_shop_product_layout) {
    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        ImageLoadManager.getInstance().displayImage(context, item.imgUrl, holder.getView(R.id.img_product_icon), 6)
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_score, item.score)
    }
}
