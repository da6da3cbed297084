/*
 * Kotlinx-serialized response that maps short JSON keys onto readable property names.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must be present when decoding; total stays a String, not
 * a number.
 */
@Serializable
data class Climate(
    @SerialName("QianZhui")
    val prefix: String,
    @SerialName("Total")
    val total: String,
    @SerialName("TotalUnit")
    val unit: String,
    @SerialName("L")
    val climate: List<ClimateMainBean>,
)
