/*
 * Holds one district's name, value and render color, which Gson decodes from the keys Area, Value
 * and Color.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class DistrictData(
    @SerializedName("Area")
    val area: String, // 区域名
    @SerializedName("Value")
    val value: Float, // 区域数据
    @SerializedName("Color")
    val color: String, // 区域渲染颜色
)
