package com.galbenia.activity.widget

import com.drake.net.utils.runMain
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Types a prepared answer into the chat dialog one character every 50 ms, then puts the send button back; when
 * cancelled it stops and resets the dialog.
 */
internal class AIChatDialogStartStreamRequestClosure(
    private val msg: String,
    private val dialog: AIChatDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            dialog.convertMarkdownToPlainText(msg).forEach { char ->
                dialog.mAdapter.appendToLastAIMessage(char.toString())
                dialog.scrollToBottom()
                delay(50)
            }
            dialog.resetStatus()
        } catch (e: CancellationException) {
            dialog.cancelStreamRequest()
            runMain { dialog.resetStatus() }
        }
    }
}
