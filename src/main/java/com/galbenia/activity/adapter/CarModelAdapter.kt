/*
 * Binds saleType into each row and ticks the row whose position equals selectPosition.
 */
package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarListBean

/**
 * Car models of a brand, one name per row; the row at selectPosition is ticked. Callers refresh
 * the old and new rows when they move the selection.
 */
class CarModelAdapter : BaseQuickAdapter<CarListBean, BaseViewHolder>(R.layout.ipe_disscern_item_layout) {
    /**
     * -1 ticks nothing. Writing this field does not redraw anything by itself.
     */
    var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: CarListBean) {
        holder.setText(R.id.tv_discern_name, item.saleType)
            .setGone(R.id.id_discern, true)
            .setImageResource(R.id.checkbox,
                if (selectPosition == holder.bindingAdapterPosition) R.drawable.al_blue else R.drawable.al_gray)
    }
}
