/*
 * Gson model of one country's yearly data: header fields such as unit and colour, plus the
 * per-year entries under the JSON key data.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Only status, countryName, color and items are renamed from their JSON keys; the others use their
 * own names as keys.
 */
data class AnnualBean(
    @SerializedName("S")
    val status: Int,
    @SerializedName("countryname")
    val countryName: String,
    val info: String,
    val unit: String,
    val year: String,
    @SerializedName("datargb")
    val color: String,
    val lat: Double,
    val lng: Double,
    val value: Float,
    @SerializedName("data")
    val items: List<AnnualItem>
)
