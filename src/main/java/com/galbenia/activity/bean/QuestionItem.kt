/*
 * Holds one question decoded with kotlinx.serialization from the JSON keys Id, Icon and Question.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionItem(
    @SerialName("Id") val id:Int,
    @SerialName("Icon") val icon:String,
    @SerialName("Question") val question:String
)
