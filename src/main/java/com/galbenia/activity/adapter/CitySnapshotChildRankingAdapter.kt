/*
 * Binds one community row and maps its status code to a text and colour pair before drawing it.
 */
package com.galbenia.activity.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.VillageItem

/**
 * Communities of a district: name, rubbish-sorting status (coloured by code) and report time.
 */
class CitySnapshotChildRankingAdapter : BaseQuickAdapter<VillageItem, BaseViewHolder>(R.layout.ipe_city_village_child_item_layout) {
    override fun convert(holder: BaseViewHolder, item: VillageItem) {
        holder.setText(R.id.tv_village_name, item.villageName)
            .setText(R.id.tv_update_time, item.updateTime)
        // Codes "1" to "4" each pair a status string with a colour; any other code, null included,
        // gives null.
        val status = when (item.isfl) {
            "1" -> R.string.statu1 to R.color.red
            "2" -> R.string.statu2 to R.color.orange
            "3" -> R.string.statu3 to R.color.yellow
            "4" -> R.string.statu4 to R.color.c8c8c8
            else -> null
        }
        // With no known code the status view is hidden. It is shown again for a known code, since
        // a recycled row may have hidden it.
        holder.setGone(R.id.tv_village_status, status == null)
        status?.let {
            holder.setTextColor(R.id.tv_village_status, ContextCompat.getColor(context, it.second))
            holder.setText(R.id.tv_village_status, it.first)
        }
    }
}
