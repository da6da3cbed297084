/*
 * Holds one immutable record that Gson fills from JSON with capitalised keys, mapped onto
 * camel-case properties.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * isForecast is an Int, so Gson needs a numeric value under that JSON key.
 */
data class TimeBean(
    // 使用@SerializedName指定Version属性从Gson中解析
    @SerializedName("Version")
    val version: String,
    // 同理，指定IsForcast属性从Gson中解析
    @SerializedName("IsForcast")
    val isForecast: Int,
    @SerializedName("ImgName")
    val imgName: String
)
