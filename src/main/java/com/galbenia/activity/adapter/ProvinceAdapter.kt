/*
 * Fills each row with a province's name and paints it in the selected colour only when the row's
 * current adapter position equals the stored index.
 */
package com.galbenia.activity.adapter

import android.graphics.Color
import com.bm.pollutionmap.db.entities.CityBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Left-hand province column of the first-run city picker; the selected row is blue, the rest grey.
 */
class ProvinceAdapter : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.ipe_province_item_layout) {
    /**
     * Defaults to 0, so the first province shows as selected before any choice is made.
     */
    private var selectedPosition = 0

    /**
     * Only stores the index; rows take the new colour the next time they are bound, so the caller
     * must refresh them.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        holder.setText(R.id.tv_province_name, item.cityName)
        holder.setTextColor(R.id.tv_province_name,
            Color.parseColor(if (selectedPosition == holder.bindingAdapterPosition) "#4680DB" else "#333333"))
    }
}
