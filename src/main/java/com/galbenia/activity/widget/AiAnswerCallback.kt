/*
 * Sends streamed text chunks from the stream client into the dialog's adapter and splits
 * "thinking" text from the answer. The opening div marker starts the thinking text and the closing
 * "</div>" ends it. dialog.isThink holds the state between chunks: it is 1 inside the thinking
 * text and 2 after it. Adapter updates are posted to the main thread with runMain, while isThink
 * is written on the calling thread. Both completion and error reset the dialog's status.
 */
package com.galbenia.activity.widget

import com.drake.net.utils.runMain
import com.galbenia.activity.net.OpenAiStreamClient2 as OpenAiStreamClient

 class AiAnswerCallback(private val dialog: AIChatDialog) : OpenAiStreamClient.StreamCallback {

    override fun onMessage(message: String) {
        if (message.contains("<div id=\"id_sikao\" class=\"css_sikao\">")) {//思考开始
            val thinkStartMsg = message.replace("<div id=\"id_sikao\" class=\"css_sikao\">", "")
            runMain {
                dialog.mAdapter.appendToLastAIMessageThink(thinkStartMsg)
            }
            dialog.isThink = 1
        } else if (message.contains("</div>")) {//思考结束
            val thinkEndIndex = message.indexOf("</div>")
            if (thinkEndIndex != -1) {
                val thinkEndMsg = message.substring(0, thinkEndIndex)
                runMain {
                    dialog.mAdapter.appendToLastAIMessageThink(thinkEndMsg)
                }
                // 跳过 "</div>" 的 6 个字符
                val answerMsg = message.substring(thinkEndIndex + 6)
                runMain {
                    dialog.mAdapter.appendToLastAIMessage(answerMsg)
                }
            }
            dialog.isThink = 2
        } else {
            // Chunks without either marker follow the current state. Any value other than 1,
            // including 2 after the closing marker, sends the text to the answer.
            if (dialog.isThink == 1) {//表示思考过程
                runMain {
                    dialog.mAdapter.appendToLastAIMessageThink(message)
                }
            } else {
                runMain {
                    dialog.mAdapter.appendToLastAIMessage(message)
                }
            }
        }
    }

    override fun onComplete() {
        runMain {
            dialog.resetStatus()
        }
    }

    /**
     * The error text is not used here; an error ends the stream the same way as completion.
     */
    override fun onError(error: String) {
        runMain {
            dialog.resetStatus()
        }
    }


}
