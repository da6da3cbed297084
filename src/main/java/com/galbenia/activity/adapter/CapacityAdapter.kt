/*
 * Shows the size choices of a recognised item. A row shows guiGe when it is present, otherwise
 * name, and the row at selectPosition gets the blue tick.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonType

/**
 * Size / capacity choices of a recognised item in the carbon snapshot dialog; the picked row is
 * ticked.
 */
class CapacityAdapter : BaseQuickAdapter<CarbonType.Capacity, BaseViewHolder>(R.layout.ipe_disscern_item_layout) {
    /**
     * -1 matches no position, so no choice is ticked until the caller sets one.
     */
    private var selectPosition = -1

    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CarbonType.Capacity) {
        // The match-value area is always hidden here because capacity choices carry no percentage.
        holder.setText(R.id.tv_discern_name, if (TextUtils.isEmpty(item.guiGe)) item.name else item.guiGe)
            .setGone(R.id.id_discern, true)
            .setImageResource(R.id.checkbox,
                if (selectPosition == holder.bindingAdapterPosition) R.drawable.al_blue else R.drawable.al_gray)
    }
}
