/*
 * Holds one item decoded by Gson, whose SerializedName annotations map capitalised JSON keys onto
 * property names.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Counts and score stay strings as sent, so arithmetic on them needs parsing first.
 */
data class CouponBean(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Info")
    val info: String,
    @SerializedName("Img")
    val imgUrl: String,
    @SerializedName("TotalCount")
    val totalCount: String,
    @SerializedName("Score")
    val score: String,
    @SerializedName("SYCount")
    val residueCount: String
)
