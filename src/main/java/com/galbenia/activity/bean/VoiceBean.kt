/*
 * Maps a kotlinx.serialization JSON object's short keys S, Des and Renwu onto readable properties.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoiceBean(
    @SerialName("S") val status: String,
    @SerialName("Des") val voiceStr: List<String>,
    @SerialName("Renwu") val personUrl: String
)
