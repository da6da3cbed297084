/*
 * Gson maps a response with the short keys S, IsHas, JY and JY_L; JY_L becomes a list of
 * SuggestBean entries.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class NearIndustryBean(
    @SerializedName("S")
    val status: String,
    @SerializedName("IsHas")
    val isHas: String,
    @SerializedName("JY")
    val title: String,
    @SerializedName("JY_L")
    val data: List<SuggestBean>
)
