/*
 * On a stream error, marks the stream complete without resetting the dialog's status.
 */
package com.galbenia.activity.widget

internal class AIChatDialogFetchAiAnswersOnErrorClosure1x1x1(
    private val aiChatDialog: AIChatDialog
) : () -> Unit {

    override fun invoke() {
        // 标记流式输出完成
        aiChatDialog.mAdapter.markStreamComplete()
    }
}
