/*
 * Binds one exchange record per row, loading the goods picture by URL and copying name, score,
 * state and time into text views.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.ExchangeBean

/**
 * Score-shop exchange records: goods picture, name, score, state and time.
 */
class ExchangeRecordAdapter : BaseQuickAdapter<ExchangeBean, BaseViewHolder>(R.layout.ipe_shop_exchange_record_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ExchangeBean) {
        ImageLoadManager.getInstance().displayImage(context, item.imgUrl, holder.getView(R.id.img_goods_icon), 4)
        // Score, state and time are shown exactly as given, with no formatting here.
        holder.setText(R.id.tv_goods_name, item.name)
            .setText(R.id.tv_goods_score, item.score)
            .setText(R.id.tv_state, item.state)
            .setText(R.id.tv_time, item.time)
    }
}
