/*
 * A single-method interface, so a Kotlin lambda can stand for it.
 */
package com.galbenia.activity.ui.chat

/** Receives text streamed into the last assistant message of the chat list. */
fun interface UpdateTextListener {
    fun updateText(text: String)
}
