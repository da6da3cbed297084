/*
 * Holds a JSON response decoded with kotlinx.serialization, whose short keys map to a status, a
 * prefix and a list of ClimateRecordItem entries.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClimateRecord(
    @SerialName("S") val status: Int,
    @SerialName("QianZhui") val prefix: String,
    @SerialName("L") val data: List<ClimateRecordItem>
)
