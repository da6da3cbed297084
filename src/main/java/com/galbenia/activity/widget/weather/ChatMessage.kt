/*
 * Each subclass is one kind of row. Only AIMessage changes after creation: its answer and thinking
 * text are appended piece by piece and read back as whole strings.
 */
package com.galbenia.activity.widget.weather

import com.galbenia.activity.bean.ChatAiQuestion

/**
 * A row of the AI chat: the user's text, an AI answer that grows while it streams (with its separate "thinking"
 * text), the greeting title, or the suggested questions.
 */
sealed class ChatMessage {

    class UserMessage(val content: String) : ChatMessage()

    class AIMessage(val isAi: Boolean = false, val isR1: Boolean = false) : ChatMessage() {
        private val contentText = StringBuilder()
        private val thinkText = StringBuilder()

        /**
         * Builds a new string on every read.
         */
        val content: String get() = contentText.toString()
        val thinkContent: String get() = thinkText.toString()
        /**
         * Starts true and is changed only from outside.
         */
        var isStreaming = true

        fun appendContent(text: String) {
            contentText.append(text)
        }

        fun appendThink(text: String) {
            thinkText.append(text)
        }
    }

    class HeadMessage(val title: String) : ChatMessage()

    class QuestionMessage(val questions: ChatAiQuestion) : ChatMessage()
}
