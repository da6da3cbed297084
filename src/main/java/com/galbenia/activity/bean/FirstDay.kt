/*
 * Maps the serialized keys S, IsFirst, Msg and ZhuYi onto read-only properties; none has a
 * default, so decoding needs every key.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirstDay(
    @SerialName("S") val status: Int,
    @SerialName("IsFirst") val isFirst: Int,
    @SerialName("Msg") val des: String,
    @SerialName("ZhuYi") val notice: String,
)
