/*
 * Appends the captured contentStr text, with no processing, to the adapter's last AI message.
 */
package com.galbenia.activity.ui.chat

internal class AiChatPopupWindowFetchAiAnswersOnMessageClosure1x1x3(
    private val window: AiChatPopupWindow,
    private val contentStr: String,
) :
    () -> Unit {
    override fun invoke() {
        window.mAdapter.appendToLastAIMessage(contentStr)
    }
}
