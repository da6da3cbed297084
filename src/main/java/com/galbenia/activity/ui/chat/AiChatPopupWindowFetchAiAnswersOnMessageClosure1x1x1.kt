/*
 * Appends the captured thinkContent text to the thinking part of the adapter's last AI message.
 */
package com.galbenia.activity.ui.chat

internal class AiChatPopupWindowFetchAiAnswersOnMessageClosure1x1x1(
    private val window: AiChatPopupWindow,
    private val thinkContent: String,
) :
    () -> Unit {
    override fun invoke() {
        window.mAdapter.appendToLastAIMessageThink(thinkContent)
    }
}
