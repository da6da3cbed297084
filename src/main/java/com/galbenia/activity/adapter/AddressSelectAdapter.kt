/*
 * Lists map place results with their title and address. One row can be marked as picked: its title
 * is drawn blue and every other title dark.
 */
package com.galbenia.activity.adapter

import android.graphics.Color
import com.amap.api.services.core.PoiItemV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Shop / place search results: name and address; the picked row is drawn blue.
 */
class AddressSelectAdapter : BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.ipe_address_select_item_layout) {
    /**
     * -1 matches no adapter position, so at the start no row is drawn as picked.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Redraws every row so the old pick loses its colour and the new one gains it.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PoiItemV2) {
        val color = Color.parseColor(if (holder.bindingAdapterPosition == selectedPosition) "#437EDE" else "#333333")
        holder.setText(R.id.tv_search_address, item.title)
            .setTextColor(R.id.tv_search_address, color)
            .setText(R.id.tv_address_describe, item.snippet)
    }
}
