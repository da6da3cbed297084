/*
 * Forwards a question picked in a bound view holder, unchanged, to the chat adapter's
 * onQuestionClick callback.
 */
package com.galbenia.activity.widget

import com.galbenia.activity.bean.AiQuestion

internal class AIChatDialogChatAdapterOnBindViewHolderClosure(
    private val chatAdapter: AIChatDialog.ChatAdapter
) : (AiQuestion) -> Unit {

    override fun invoke(questtion: AiQuestion) {
        chatAdapter.onQuestionClick.invoke(questtion)
    }
}
