package com.galbenia.activity.widget

import com.drake.net.utils.runMain
import com.galbenia.activity.net.OpenAiStreamClient2

/**
 * Routes the streamed answer of the chat dialog: text inside the opening think block goes to the last AI
 * message's think part, text after its closing tag to the answer.
 */
internal class AIChatDialogFetchAiAnswersClosure1x1(private val dialog: AIChatDialog) : OpenAiStreamClient2.StreamCallback {

    override fun onMessage(message: String) {
        if (message.contains(THINK_START)) {
            runMain(AIChatDialogFetchAiAnswersOnMessageClosure1x1x1(dialog, message.replace(THINK_START, "")))
            dialog.isThink = 1
        } else if (message.contains("</div>")) {
            val end = message.indexOf("</div>")
            runMain(AIChatDialogFetchAiAnswersOnMessageClosure1x1x2(dialog, message.substring(0, end)))
            runMain(AIChatDialogFetchAiAnswersOnMessageClosure1x1x3(dialog, message.substring(end + 6)))
            dialog.isThink = 2
        } else if (dialog.isThink == 1) {
            runMain { dialog.mAdapter.appendToLastAIMessageThink(message) }
        } else {
            runMain { dialog.mAdapter.appendToLastAIMessage(message) }
        }
    }

    override fun onComplete() {
        runMain(AIChatDialogFetchAiAnswersOnCompleteClosure1x1x1(dialog))
    }

    override fun onError(error: String) {
        runMain(AIChatDialogFetchAiAnswersOnErrorClosure1x1x1(dialog))
    }

    private companion object {
        const val THINK_START = "<div id=\"id_sikao\" class=\"css_sikao\">"
    }
}
