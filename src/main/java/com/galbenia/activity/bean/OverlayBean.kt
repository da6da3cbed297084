/*
 * Maps a Gson response that holds status S and two image URLs, read from jidupic and global.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class OverlayBean(
    @SerializedName("S")
    val status: Int,
    @SerializedName("jidupic")
    val quarterUrl: String,
    @SerializedName("global")
    val annualUrl: String
)
