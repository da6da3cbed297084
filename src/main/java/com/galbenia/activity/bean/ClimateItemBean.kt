/*
 * Decodes one L entry of ClimateInfo; redId has no SerialName, so its JSON key is redId.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClimateItemBean(
    @SerialName("AnLiImg") val imgUrl: String,
    @SerialName("AnLiDes") val imgDes: String,
    val redId: Int
)
