/*
 * Types a question item's description into the holder's title in random chunks, then lists its
 * follow-up questions in a linear RecyclerView. Appends to the title and the list setup run on the
 * main thread, while the pauses between chunks run in the calling coroutine. Clicks on the listed
 * questions pass through a debounce kept on the chat adapter before reaching the holder's
 * questionCallback.
 */
package com.galbenia.activity.widget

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

internal class AIChatDialogChatAdapterQuestionViewHolderStartStreamPrintClosure(
    private val item: ChatAiQuestion,
    private val aiChatDialog: AIChatDialog,
    private val holder: AIChatDialog.ChatAdapter.QuestionViewHolder,
    private val chatAdapter: AIChatDialog.ChatAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val des = Tools.base64ToString(item.des)
        val random = Random()
        val range = 5..10
        var index = 0
        while (index < des.length) {
            // Each chunk is 5 to 10 characters long and is clipped at the end of the text: for 12
            // characters, a first chunk of 7 leaves a last chunk of 5.
            val endIndex = minOf(index + range.random(), des.length)
            val content = des.substring(index, endIndex)
            withContext(Dispatchers.Main) {
                if (!aiChatDialog.isDetached) {
                    holder.tvTitle.append(content)
                }

            }
            index = endIndex
            // 随机延迟50-100ms
            delay((50 + random.nextInt(50)).toLong())
        }
        withContext(Dispatchers.Main) {
            val mAdapter = ChatQuestionAdapter()
            mAdapter.setList(item.data)
            holder.recyclerView.linear()
            holder.recyclerView.adapter = mAdapter
            mAdapter.setOnItemClickListener { adp, _, position ->
                // 点击防抖
                val currentTime = System.currentTimeMillis()
                // lastClickTime is stored on the chat adapter, so one interval is shared by all
                // question lists bound through it.
                if (currentTime - chatAdapter.lastClickTime >= chatAdapter.CLICK_INTERVAL) {
                    chatAdapter.lastClickTime = currentTime
                    val question = adp.getItem(position) as AiQuestion
                    holder.questionCallback?.invoke(question)
                }

            }
        }

    }
}
