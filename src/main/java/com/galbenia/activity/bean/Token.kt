/*
 * Holds one record that kotlinx.serialization decodes from the JSON keys "S" and "Code".
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both keys must be present when decoding.
 */
@Serializable
data class Token(
    @SerialName("S")
    val status: Int,
    @SerialName("Code")
    val code: String,
)
