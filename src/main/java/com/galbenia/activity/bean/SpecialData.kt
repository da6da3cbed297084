/*
 * Gson target for a titled response whose "L" key carries the SpecialItem list.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class SpecialData(
    @SerializedName("S")
    val status: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("L")
    val listData: List<SpecialItem>
)
