package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Desc: 车辆列表
 */
@Serializable
data class CarList(
    @SerialName("Name") val name:String,
    @SerialName("Url") val carUrl:String,
    @SerialName("ShowName") val showName:String,
)
