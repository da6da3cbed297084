/*
 * Gson maps S, L_Score, L_County_Score and Avg into a status, two score lists and an average.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class CityChat(
    @SerializedName(value = "S")
    val status: String,
    @SerializedName(value = "L_Score")
    val rubbishData: List<RubbishData>,
    @SerializedName(value = "L_County_Score")
    val districtData: List<DistrictData>,
    @SerializedName(value = "Avg")
    val avg: Float,
)
