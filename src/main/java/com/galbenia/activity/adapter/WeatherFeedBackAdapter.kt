/*
 * Keeps one selected index and marks the matching row with a tick and with the selected state on
 * its root view. Subclasses can pass a different layout that has the same view ids.
 */
package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.WeatherFeedbackStatus

/**
 * Weather kinds the user can report (icon and name); the picked one (-1: none) shows its tick.
 */
open class WeatherFeedBackAdapter(layout: Int = R.layout.ipe_weather_feedback_item_layout) :
    BaseQuickAdapter<WeatherFeedbackStatus, BaseViewHolder>(layout) {
    /**
     * The value -1 matches no row, so nothing is ticked at first.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row so the old tick is cleared and the new one is drawn.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: WeatherFeedbackStatus) {
        // The row's live adapter position is compared, so the tick follows the index and not the
        // item.
        val selected = holder.bindingAdapterPosition == selectedPosition
        holder.setImageResource(R.id.img_weather_icon, item.resId)
            .setText(R.id.tv_weather_name, item.title)
            .setVisible(R.id.img_select_icon, selected)
        // The selected state lets state-list backgrounds in the layout show the choice.
        holder.itemView.isSelected = selected
    }
}
