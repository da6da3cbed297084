/*
 * Gson maps the S, AQHI, Level and LevelName keys onto this class.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * address has no annotation and is var, so callers can fill it after parsing.
 */
data class PopupBean(
    @SerializedName("S")
    val status: Int,
    @SerializedName("AQHI")
    val value: Float,
    @SerializedName("Level")
    val level: Int,
    @SerializedName("LevelName")
    val levelName: String,
    var address: String
)
