/*
 * Gson fills shareId, shootDate and imgUrl from the JSON keys I, T and C, while speciesName is
 * matched by its own name.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class SpeciesListBean(
    @SerializedName(value = "I")val shareId : String,
    @SerializedName(value = "T") val shootDate : String,
    val speciesName : String,
    @SerializedName(value = "C") val imgUrl : String
)
