package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * One axis of a city's rubbish-sorting radar chart: its title and value.
 */
data class RadarData(
    @SerializedName("Title") val title: String,
    @SerializedName("Value") val value: String,
)
