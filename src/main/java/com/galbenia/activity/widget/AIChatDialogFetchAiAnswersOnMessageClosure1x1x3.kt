/*
 * Passes contentStr to the adapter's appendToLastAIMessage; the stream stays open and the dialog's
 * status is untouched.
 */
package com.galbenia.activity.widget

/**
 * 追加实际内容到最后一个AI消息中
 */
internal class AIChatDialogFetchAiAnswersOnMessageClosure1x1x3(
    private val aiChatDialog: AIChatDialog,
    private val contentStr: String
) : () -> Unit {

    override fun invoke() {
        aiChatDialog.mAdapter.appendToLastAIMessage(contentStr)
    }
}
