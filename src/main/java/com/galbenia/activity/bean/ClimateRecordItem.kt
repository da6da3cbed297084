/*
 * Describes one entry in the ClimateRecord list, decoded from JSON keys that differ from the
 * Kotlin property names.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the seven fields has a default, so decoding fails if any key is missing.
 */
@Serializable
data class ClimateRecordItem(
    @SerialName("WallId") val shareId: Int,
    @SerialName("Dt") val time: String,
    @SerialName("Name") val name: String,
    @SerialName("XiShu") val value: String,
    @SerialName("Img") val imgUrl: String,
    @SerialName("State") val state: Int,
    @SerialName("Des") val des: String,
)
