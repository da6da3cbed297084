/*
 * Gson maps capitalized JSON keys onto these properties, for example Aqhi to value and LS to the
 * nested AirRiskBean list relationData.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class AirIndexBean(
    @SerializedName("Name")
    val name : String,
    @SerializedName("LevelNameSpe")
    val levelNameSpe: String,
    @SerializedName("Aqhi")
    val value: Float,
    @SerializedName("LevelName")
    val levelName: String,
    @SerializedName("Level")
    val level: Int,
    @SerializedName("LS")
    val relationData: List<AirRiskBean>,
)
