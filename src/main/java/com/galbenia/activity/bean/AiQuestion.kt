/*
 * Question record serialized by kotlinx.serialization, with property names used as the keys.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.Serializable

@Serializable
data class AiQuestion(
    val questionid: Int,
    val question: String,
    val isaskai:Int,
)
