/*
 * Fills each ClimateAction row with its name, its value as text, and its publishTime passed
 * through DateUtils for tv_time.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.ClimateAction

class ClimateActionAdapter: BaseQuickAdapter<ClimateAction, BaseViewHolder>(R.layout.ipe_climate_action_item_layout)  {
    override fun convert(holder: BaseViewHolder, item: ClimateAction) {

        holder.setText(R.id.title, item.name)
        holder.setText(R.id.tv_value, item.value.toString())
        holder.setText(R.id.tv_time, DateUtils.timeToLong33(item.publishTime))

    }
}
