/*
 * Serializable pair of a description and AI question list, both empty by default.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatAiQuestion(
    @SerialName("Describe")
    val des:String = "",
    @SerialName("Questions")
    val data:List<AiQuestion> = arrayListOf()
)
