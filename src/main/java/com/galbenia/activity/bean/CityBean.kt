/*
 * Gson reads S into status, LD into index entries and L into radar data.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class CityBean(
    @SerializedName(value = "S")
    val status: String,
    @SerializedName(value = "LD")
    val index: List<CityIndex>,
    @SerializedName(value = "L")
    val radarData: List<RadarData>
)
