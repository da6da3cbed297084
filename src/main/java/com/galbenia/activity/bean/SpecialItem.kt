/*
 * One entry of SpecialData's list, bound by Gson from capitalised JSON keys; "Detail" arrives as a
 * string array.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class SpecialItem(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ImgUrl")
    val imgUrl: String,
    @SerializedName("Des")
    val des: String,
    @SerializedName("Detail")
    val detail: List<String>
)
