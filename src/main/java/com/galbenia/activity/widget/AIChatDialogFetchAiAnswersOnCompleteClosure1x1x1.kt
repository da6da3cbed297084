/*
 * Runs when an AI answer stream completes: it resets the dialog's status, then marks the adapter's
 * stream complete.
 */
package com.galbenia.activity.widget

internal class AIChatDialogFetchAiAnswersOnCompleteClosure1x1x1(
    private val aiChatDialog: AIChatDialog
) : () -> Unit {

    override fun invoke() {
        // 重置状态
        aiChatDialog.resetStatus()
        // 标记流式输出完成
        aiChatDialog.mAdapter.markStreamComplete()
    }
}
