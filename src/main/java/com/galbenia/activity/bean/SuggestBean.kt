/*
 * Gson fills a suggestion's title, image URL and description from the short keys TT, PP and DD.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class SuggestBean(
    @SerializedName("TT")
    val title:String,
    @SerializedName("PP")
    val imgUrl:String,
    @SerializedName("DD")
    val describe:String
)
