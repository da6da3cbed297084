/*
 * Types a reply onto the last AI message one character at a time. It converts the Markdown to
 * plain text, then for each character appends it, scrolls to the bottom and waits.
 */
package com.galbenia.activity.ui.chat

import com.drake.net.utils.runMain
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// 模拟逐字显示文本
class AiChatPopupWindowStartStreamRequestClosure(
    private val msg: String,
    private val window: AiChatPopupWindow
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            window.convertMarkdownToPlainText(msg).forEach { char ->
                val plainText = char.toString()
                window.mAdapter.appendToLastAIMessage(plainText)
                window.scrollToBottom()
                // At 50 ms per character, a 100-character reply takes about 5 seconds. Cancelling
                // the coroutine surfaces at this suspension point.
                delay(50) // 调整打字速度，单位毫秒
            }
            // Status is reset after typing only if the window still reports isStart.
            if (window.isStart) {
                window.resetStatus()
            }
        } catch (e: CancellationException) {
            // 捕获协程取消异常，处理取消事件
            window.cancelStreamRequest()
            // After a cancellation the stream is stopped and the status reset is posted to the
            // main thread.
            runMain {
                window.resetStatus()
            }
        }
    }
}
