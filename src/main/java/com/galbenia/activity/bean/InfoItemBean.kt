package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * One "name: value" line of a solar-power point's info window.
 */
data class InfoItemBean(
    @SerializedName("Name") val name: String,
    @SerializedName("Value") val value: String,
)
