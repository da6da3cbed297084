/*
 * Binds one suggested-question row per item and decodes the question text before showing it. Items
 * are typed as Any because one list may hold either question type.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.util.Tools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.AiQuestion
import com.galbenia.activity.bean.QuestionItem

/**
 * Suggested questions of the chat screens; the server sends them base64-encoded, either as
 * [AiQuestion] (answer cards) or [QuestionItem] (start page).
 */
class ChatQuestionAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ipe_chat_question_item_layout) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any other item type falls back to its toString() text, which is then decoded in the same
        // way as the question fields.
        val encoded = when (item) {
            is AiQuestion -> item.question
            is QuestionItem -> item.question
            else -> item.toString()
        }
        holder.setText(R.id.tv_question, Tools.base64ToString(encoded))
    }
}
