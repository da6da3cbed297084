/*
 * Receives streamed answer chunks and routes each one either to the "thinking" part of the last AI
 * message or to its main text. An opening div marker starts the thinking phase and a closing div
 * ends it. The window's isThink field carries the current phase from one chunk to the next. Every
 * UI update is posted to the main thread through runMain.
 */
package com.galbenia.activity.ui.chat

import com.drake.net.utils.runMain
import com.galbenia.activity.net.OpenAiStreamClient2

class AiChatPopupWindowFetchAiAnswersClosure1x1(private val window: AiChatPopupWindow) : OpenAiStreamClient2.StreamCallback {
    override fun onMessage(message: String) {
        // The opening marker is tested first, so a chunk that holds both the opening and the
        // closing marker is handled only here.
        if (message.contains("<div id=\"id_sikao\" class=\"css_sikao\">")) {
            // 第一个<div标签
            val msg = message.replace("<div id=\"id_sikao\" class=\"css_sikao\">", "")
            runMain(AiChatPopupWindowFetchAiAnswersOnMessageClosure1x1x1(window, msg))
            window.isThink = 1
        } else if (message.contains("</div>")) {
            // 结束的</div>标签
            val endDivIndex = message.indexOf("</div>")
            if (endDivIndex != -1) {
                // The text before the closing tag finishes the thinking section, and the text
                // after it starts the reply. For example, "abc</div>def" gives "abc" and "def".
                val msg = message.substring(0, endDivIndex)
                runMain(AiChatPopupWindowFetchAiAnswersOnMessageClosure1x1x2(window, msg))

                // 跳过 "</div>" 的 6 个字符
                val msg1 = message.substring(endDivIndex + 6)
                runMain(AiChatPopupWindowFetchAiAnswersOnMessageClosure1x1x3(window, msg1))
            }
            // Setting this to 2 sends every later plain chunk to the main message.
            window.isThink = 2
        } else if (window.isThink == 1) {
            runMain {
                window.mAdapter.appendToLastAIMessageThink(message)
            }
        } else {
            runMain {
                window.mAdapter.appendToLastAIMessage(message)
            }
        }
    }

    override fun onComplete() {
        runMain(AiChatPopupWindowFetchAiAnswersOnCompleteClosure1x1x1(window))
    }

    override fun onError(error: String) {
        runMain(AiChatPopupWindowFetchAiAnswersOnErrorClosure1x1x1(window))
    }
}
