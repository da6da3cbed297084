/*
 * Colours the selected category row blue on white and the others dark on grey. Both setter names
 * do the same thing.
 */
package com.galbenia.activity.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonCategoryBean

/**
 * Left column of carbon categories; the selected one (the first at start) is drawn blue.
 */
class CarbonCategoryAdapter : BaseQuickAdapter<CarbonCategoryBean, BaseViewHolder>(R.layout.ipe_province_item_layout) {
    /**
     * Starts at 0, so the first row is highlighted before any tap; an empty list simply shows
     * nothing.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Same as setSelectedPosition: it stores the position and redraws all rows.
     */
    fun changeSelectStatus(position: Int) = setSelectedPosition(position)

    override fun convert(holder: BaseViewHolder, item: CarbonCategoryBean) {
        val selected = holder.bindingAdapterPosition == selectedPosition
        holder.setText(R.id.tv_province_name, item.name)
            .setTextColor(R.id.tv_province_name, Color.parseColor(if (selected) "#4680DB" else "#333333"))
            .setBackgroundColor(R.id.tv_province_name, if (selected) Color.WHITE else Color.parseColor("#F5F5F5"))
    }
}
