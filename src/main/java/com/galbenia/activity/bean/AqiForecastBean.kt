package com.galbenia.activity.bean

/**
 * 空气质量预测
 */
data class AqiForecastBean(
        var msg: String = "",
        var soure: String = "",
        var data: List<AqiForecast> = emptyList()
)
