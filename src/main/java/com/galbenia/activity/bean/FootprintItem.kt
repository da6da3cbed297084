/*
 * Gson fills one footprint item from JSON, renaming capitalised keys such as Id, Cover and
 * UserHead to camel-case properties.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * CoverWidth and CoverHeight parse as Double, while every other field stays a String.
 */
data class FootprintItem(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("XiShu")
    val xiShu: String,
    @SerializedName("Cover")
    val coverImg: String,
    @SerializedName("CoverWidth")
    val coverWidth: Double,
    @SerializedName("CoverHeight")
    val coverHeight: Double,
    @SerializedName("Space")
    val space: String,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("UserHead")
    val userHead: String,
    @SerializedName("UserId")
    val userId: String
)
