/*
 * A single entry read through Gson, whose SerializedName annotations map the short JSON keys onto
 * these properties.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Value is parsed as a Float and shareId as an Int, while publishTime stays raw text.
 */
data class ClimateAction(
    @SerializedName("Dt")
    val publishTime: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("XiShu")
    val value: Float,
    @SerializedName("Img")
    val img: String,
    @SerializedName("WallId")
    val shareId: Int
)
