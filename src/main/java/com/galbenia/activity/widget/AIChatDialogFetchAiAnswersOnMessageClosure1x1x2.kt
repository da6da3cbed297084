/*
 * Adds a think fragment to the last AI message through the adapter and leaves the stream open.
 */
package com.galbenia.activity.widget

/**
 * 添加think内容到AIThink字段
 */
internal class AIChatDialogFetchAiAnswersOnMessageClosure1x1x2(
    private val aiChatDialog: AIChatDialog,
    private val beforeDiv: String
) : () -> Unit {

    override fun invoke() {
        // 将think内容追加到最后一个AI消息的AIThink字段
        aiChatDialog.mAdapter.appendToLastAIMessageThink(beforeDiv)
    }
}
