/*
 * Strips markdown links and bold markers from an AI reply, renders the result with the holder's
 * markdown renderer, and shows it on the main thread.
 */
package com.galbenia.activity.widget

import android.text.Spanned
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AIChatDialogChatAdapterAIViewHolderUpdateTextClosure(
    private val content: String,
    private val holder: AIChatDialog.ChatAdapter.AIViewHolder,
    private val aiChatDialog: AIChatDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 去除markdown链接和加粗标记后渲染markdown内容
        val cleanedContent = content.replace("\\[.*?\\]\\(.*?\\)".toRegex(), "").replace("**", "")
        val spanned: Spanned = holder.markdown.toMarkdown(cleanedContent)

        withContext(Dispatchers.Main) {
            // Skips the update once the dialog is detached.
            if (!aiChatDialog.isDetached) {
                holder.tvContent.text = spanned
            }
        }
    }
}
