/*
 * Strips links and bold markers from AI reply text, renders it with the holder's Markdown
 * renderer, then sets the result on the text view on the main thread.
 */
package com.galbenia.activity.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  去掉链接和加粗标记后转为 Markdown，再在主线程更新 AI 消息内容
 **/
internal class AiChatPopupWindowChatAdapterAIViewHolderUpdateTextClosure(
    private val content: String,
    private val holder: AiChatPopupWindow.ChatAdapter.AIViewHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Lazy matching removes each whole link together with its label, so "see [a](b) now"
        // becomes "see  now".
        val processedContent = content
            .replace(Regex("\\[.*?\\]\\(.*?\\)"), "")
            .replace("**", "")
        val spannable = holder.markdown.toMarkdown(processedContent)
        withContext(Dispatchers.Main) {
            holder.tvContent.text = spannable
        }
    }
}
