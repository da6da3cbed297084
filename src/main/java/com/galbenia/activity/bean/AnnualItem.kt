/*
 * Gson model of one entry in AnnualBean.items, read from the Year, Val and RGB keys.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class AnnualItem(
    @SerializedName("Year")
    val year: String,
    @SerializedName("Val")
    val value: Float,
    @SerializedName("RGB")
    val color: String
)
