/*
 * Maps the JSON keys S and L to a status and question list using kotlinx.serialization.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatQuestion(
    @SerialName("S")
    val status: String,
    @SerialName("L")
    val data: List<QuestionItem>
)
