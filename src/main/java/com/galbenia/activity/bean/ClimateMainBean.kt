/*
 * Holds one climate entry decoded from JSON with short keys, including nested sub-entries.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isExpanded has no short key and defaults to false, so input lacking it still decodes.
 */
@Serializable
data class ClimateMainBean(
    @SerialName("N") val title: String,
    @SerialName("I") val imgUrl: String,
    @SerialName("Color") val color: String,
    @SerialName("HeadPics") val headImg: List<String>,
    @SerialName("Des") val des: String,
    @SerialName("AL") val subData: List<ClimateSubBean>,
    var isExpanded: Boolean = false,
)
