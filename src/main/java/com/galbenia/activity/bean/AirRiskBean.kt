/*
 * Gson maps the Pics, Title and Des JSON keys, with Pics filling imgUrl.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class AirRiskBean(
    @SerializedName("Pics")
    val imgUrl: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Des")
    val des: String,
)
