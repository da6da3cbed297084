/*
 * Holds one city's figures as parsed by Gson, with each property bound to the JSON key in its
 * SerializedName rather than to its own name.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * isSelf arrives as an Int rather than a Boolean, so callers compare it against a number.
 */
data class RubbishData(
    @SerializedName("City")
    val cityName: String,
    @SerializedName("Value")
    val value: Float,
    @SerializedName("Gdp")
    val gdp: Float,
    @SerializedName("ChuYuZhengQue")
    val chuYuZhengQue: String,
    @SerializedName("HunHe")
    val hunHe: String,
    @SerializedName("TouFangDianQingKuang")
    val touFangDianQingKuang: Float,
    @SerializedName("JZScore")
    val jZScore: Float,
    @SerializedName("IsSelf")
    val isSelf: Int
)
