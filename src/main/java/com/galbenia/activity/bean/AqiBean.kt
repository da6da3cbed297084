package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 实时空气质量数据
 */
@Serializable
data class AqiBean(
    @SerialName("N") // 监测点名称
    val name: String,
    @SerialName("A") // AQI
    val aqiValue: Float,
    @SerialName("L") // AQI等级
    val aqiLevel: Float,
    @SerialName("LN") // AQI等级文字描述
    val aqiLevelName: String,
    @SerialName("Id") // 监测点ID
    val monitoringPointId: Int,
    @SerialName("PT") // 数据发布时间
    val publishTime: String,
    @SerialName("PR") // 实时AQI首要污染物
    val majorPollutant: String,
    @SerialName("X") // AQI索引
    val aqiIndex: List<String>,
)
