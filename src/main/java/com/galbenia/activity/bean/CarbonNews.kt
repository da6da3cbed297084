/*
 * Holds one news entry that Gson reads from JSON, mapping keys such as "IsHeJi" to assemble and
 * "Url" to linkUrl.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class CarbonNews(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("IsHeJi")
    val assemble: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Img")
    val imgUrl: String,
    @SerializedName("Count")
    val count: Int,
    @SerializedName("Url")
    val linkUrl: String
)
