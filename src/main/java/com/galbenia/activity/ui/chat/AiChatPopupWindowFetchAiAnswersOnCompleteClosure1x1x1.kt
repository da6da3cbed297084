/*
 * When the stream completes, resets the window status and marks the adapter's stream finished.
 */
package com.galbenia.activity.ui.chat

internal class AiChatPopupWindowFetchAiAnswersOnCompleteClosure1x1x1(private val window: AiChatPopupWindow) : () -> Unit {
    override fun invoke() {
        window.resetStatus()
        window.mAdapter.markStreamComplete()
    }
}
