/*
 * Appends the captured beforeDiv text to the thinking part of the adapter's last AI message.
 */
package com.galbenia.activity.ui.chat

internal class AiChatPopupWindowFetchAiAnswersOnMessageClosure1x1x2(
    private val window: AiChatPopupWindow,
    private val beforeDiv: String,
) :
    () -> Unit {
    override fun invoke() {
        window.mAdapter.appendToLastAIMessageThink(beforeDiv)
    }
}
