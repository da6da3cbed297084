/*
 * Kotlinx-serialized wrapper that maps short JSON keys to a status, a cache field and an item
 * list.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default, so every key is required when decoding.
 */
@Serializable
data class ClimateBean(
    @SerialName("S")
    val status: String,

    @SerialName("HC")
    val cache: String,

    @SerialName("L")
    val carbonList: List<ClimateItem>,
)
