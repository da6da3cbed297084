/*
 * Passes a question tapped inside a chat item, unchanged, to the adapter's onQuestionClick
 * callback.
 */
package com.galbenia.activity.ui.chat

import com.galbenia.activity.bean.AiQuestion

internal class AiChatPopupWindowChatAdapterOnBindViewHolderClosure(private val adapter: AiChatPopupWindow.ChatAdapter) :
    (AiQuestion) -> Unit {
    override fun invoke(questtion: AiQuestion) {
        adapter.onQuestionClick.invoke(questtion)
    }
}
