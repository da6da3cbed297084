/*
 * Appends the captured think content to the last AI message's think field, then ends the stream,
 * both through the dialog's adapter.
 */
package com.galbenia.activity.widget

internal class AIChatDialogFetchAiAnswersOnMessageClosure1x1x1(
    private val aiChatDialog: AIChatDialog,
    private val thinkContent: String
) : () -> Unit {

    override fun invoke() {
        // 将think内容追加到最后一个AI消息的AIThink字段
        aiChatDialog.mAdapter.appendToLastAIMessageThink(thinkContent)

        // 标记流式输出完成
        aiChatDialog.mAdapter.markStreamComplete()
    }
}
