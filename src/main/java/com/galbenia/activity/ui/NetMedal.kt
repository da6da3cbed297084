package com.galbenia.activity.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of "/UserMedalLevelAll": the signed-in user's medal level.
 */
@Serializable
data class NetMedal(
    @SerialName("S")
    val status: String = "",
    @SerialName("Level")
    val level: String = "",
)
