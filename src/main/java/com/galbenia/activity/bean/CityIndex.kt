/*
 * One index entry; Gson keeps Value, Title and Total as strings, not numbers.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class CityIndex(
    @SerializedName(value = "Value")
    val value: String,
    @SerializedName(value = "Title")
    val title: String,
    @SerializedName(value = "Total")
    val total: String
)
