/*
 * Plain message with a sender type, where type 0 marks one's own.
 */
package com.galbenia.activity.bean

data class ChatMessage(
   val content: String,
   val type: Int
) {
    fun isMine(): Boolean {
        return type == 0
    }
}
