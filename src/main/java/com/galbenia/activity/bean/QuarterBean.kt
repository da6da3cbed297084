/*
 * Holds one indicator parsed by Gson, with its yearly QuarterItem points under the xdata key.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class QuarterBean(
    @SerializedName("S")val status: Int,
    @SerializedName("Name")val name: String,
    @SerializedName("zhibiao")val index: String,
    val unit: String,
    val color: String,
    val des: String,
    @SerializedName("val")val value: String,
    @SerializedName("xdata")val items: List<QuarterItem>
)
