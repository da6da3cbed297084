/*
 * When the stream errors, resets the window status and ends the adapter's stream, as on
 * completion.
 */
package com.galbenia.activity.ui.chat

internal class AiChatPopupWindowFetchAiAnswersOnErrorClosure1x1x1(private val window: AiChatPopupWindow) : () -> Unit {
    override fun invoke() {
        window.resetStatus()
        window.mAdapter.markStreamComplete()
    }
}
