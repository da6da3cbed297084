/*
 * APK release details read from JSON with kotlinx.serialization, not Gson.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class ApkBean(
    @SerialName("IsSuccess")
    val status: Int,
    val name: String,
    val version: String,
    val url: String,
    val des: String,
    val isq: Int,
)
