/*
 * Types a decoded question intro into the holder's title in random chunks, then shows the item's
 * questions in a list whose taps go to the holder's callback. The loop and delays run in the
 * caller's context, and only view updates switch to the main thread.
 */
package com.galbenia.activity.ui.chat

import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.adapter.ChatQuestionAdapter
import com.galbenia.activity.bean.AiQuestion
import com.galbenia.activity.bean.ChatAiQuestion
import com.galbenia.activity.ext.linear
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 *  分段逐字打印问题描述，打印完成后展示问题列表并处理点击
 **/
internal class AiChatPopupWindowChatAdapterQuestionViewHolderStartStreamPrintClosure(
    private val item: ChatAiQuestion,
    private val holder: AiChatPopupWindow.ChatAdapter.QuestionViewHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val content = Tools.base64ToString(item.des)
        val random = Random()
        var currentIndex = 0
        val length = content.length
        val randomRange = (5..10)
        while (currentIndex < length) {
            // The chunk ends 5 to 10 characters ahead but never past the text, so at index 20 of a
            // 23-character text a roll of 7 gives an end of 23.
            val endIndex = (currentIndex + randomRange.random()).coerceAtMost(length)
            val textToAdd = content.substring(currentIndex, endIndex)
            withContext(Dispatchers.Main) {
                holder.tvTitle.append(textToAdd)
            }
            currentIndex = endIndex
            // nextInt(50) returns 0 to 49, so each pause lasts 50 to 99 ms.
            delay((random.nextInt(50) + 50).toLong())
        }
        withContext(Dispatchers.Main) {
            val adapter = ChatQuestionAdapter()
            adapter.setList(item.data)
            holder.recyclerView.linear()
            holder.recyclerView.adapter = adapter

            adapter.setOnItemClickListener { baseAdapter, _, position ->
                val question = baseAdapter.getItem(position) as AiQuestion
                // If questionCallback is null, the tap is ignored.
                holder.questionCallback?.invoke(question)
            }
        }
    }
}
