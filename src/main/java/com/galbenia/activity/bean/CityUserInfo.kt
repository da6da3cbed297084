/*
 * Gson fills a user profile from one JSON object: status, identifiers, name, info text, two image
 * fields and level data.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field, including Level, IsCanUp and JuBaoCount, is a String, so callers must parse any
 * numeric or boolean meaning themselves.
 */
data class CityUserInfo(
    @SerializedName(value = "S")
    val status: String,
    @SerializedName(value = "Id")
    val id:String,
    @SerializedName(value = "TypeId")
    val typeId:String,
    @SerializedName(value = "Name")
    val name: String,
    @SerializedName(value = "Info")
    val info: String,
    @SerializedName(value = "Img")
    val imgMedal: String,
    @SerializedName(value = "Img_JB")
    val imgMedalLevel: String,
    @SerializedName(value = "Level")
    val level: String,
    @SerializedName(value = "IsCanUp")
    val isCanUp: String,
    @SerializedName(value = "JuBaoCount")
    val juBaoCount: String
)
