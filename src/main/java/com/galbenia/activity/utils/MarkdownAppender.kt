/*
 * Keeps one growing spannable of Markwon-rendered Markdown and shows it in the given TextView.
 * append adds each new chunk after a newline, and clear empties both the buffer and the view.
 */
package com.galbenia.activity.utils

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import io.noties.markwon.Markwon

class MarkdownAppender(
    private val markwon: Markwon,
    private val textView: TextView
) {
    private val existingSpannable = SpannableStringBuilder()

    fun append(newMarkdown: String) {
        val newSpanned = markwon.toMarkdown(newMarkdown) as SpannableStringBuilder
        // Every chunk is preceded by a newline, so the first append also starts the text with a
        // blank line.
        existingSpannable.append("\n").append(newSpanned)

        // Only set text & reset once per update
        textView.text = existingSpannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun clear() {
        existingSpannable.clear()
        textView.text = ""
    }
}
