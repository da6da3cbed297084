/*
 * Renders SubQuestion rows with the sub-select row layout, writing each item's title into the
 * title text view whenever BaseQuickAdapter binds a row.
 */
package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.SubQuestion

class SubQuestionInputAdapter : BaseQuickAdapter<SubQuestion, BaseViewHolder>(R.layout.ipe_plastic_sub_select_layout) {
    override fun convert(holder: BaseViewHolder, item: SubQuestion) {
        holder.setText(R.id.tv_title, item.title)
        when (item.type) {
            "select" -> {

            }

            "" -> {

            }
        }
    }
}
