/*
 * Appends msg to the last AI message one character at a time, passing each character through
 * convertMarkdownToPlainText and scrolling after each one. Status resets only after every
 * character has been typed. If the coroutine is cancelled, typing stops and the stream request is
 * cancelled.
 */
package com.galbenia.activity.widget

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

/**
 * 过滤掉markdown的标记，实现逐字符打字机效果
 */
suspend fun AIChatDialog.typeOutStream(msg: String) {
    try {
        for (char in msg) {
            mAdapter.appendToLastAIMessage(convertMarkdownToPlainText(char.toString()))
            scrollToBottom()
            // At 50 ms per character, a 200-character message takes about 10 seconds.
            delay(50)
        }
        resetStatus()
    } catch (e: CancellationException) {
        cancelStreamRequest()
    }
}
