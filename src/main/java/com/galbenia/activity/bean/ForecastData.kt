/*
 * Describes one entry of ForecastBean's list: five strings defaulting to empty and an isForecast
 * flag defaulting to false.
 */
package com.galbenia.activity.bean

data class ForecastData(
    var id: String = "",
    var timestamp: String = "",
    var isnew: String = "",
    var tag: String = "",
    var date: String = "",
    var isForecast: Boolean = false
)
