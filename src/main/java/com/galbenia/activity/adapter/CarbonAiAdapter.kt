/*
 * Holds the selection in a private field that is readable through selectPosition and writable only
 * through setSelectPosition, which redraws every row.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonAiBean

/**
 * Recognition results of a carbon snapshot: name, match percentage and a tick on the chosen row
 * (-1: none).
 */
class CarbonAiAdapter : BaseQuickAdapter<CarbonAiBean, BaseViewHolder>(R.layout.ipe_disscern_item_layout) {
    private var selected = -1
    val selectPosition: Int get() = selected

    fun setSelectPosition(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CarbonAiBean) {
        holder.setText(R.id.tv_discern_name, item.name)
        // The percentage area shows only when a similarity was supplied; "87" is shown as "87%".
        if (TextUtils.isEmpty(item.similarity)) {
            holder.setGone(R.id.id_discern, true)
        } else {
            holder.setGone(R.id.id_discern, false).setText(R.id.tv_discern_values, "${item.similarity}%")
        }
        holder.setImageResource(R.id.checkbox,
            if (selected == holder.bindingAdapterPosition) R.drawable.al_blue else R.drawable.al_gray)
    }
}
