/*
 * Binds each SubData as a question-and-answer pair, showing its name as the question and its show
 * field as the answer.
 */
package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.SubData

class SubQuestionAdapter : BaseQuickAdapter<SubData, BaseViewHolder>(R.layout.item_sub_question) {
    override fun convert(holder: BaseViewHolder, item: SubData) {
        holder.setText(R.id.question, item.name)
        holder.setText(R.id.answer, item.show)
    }
}
