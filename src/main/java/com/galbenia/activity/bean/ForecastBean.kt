/*
 * Pairs a url string with a list of ForecastData entries, both empty by default.
 */
package com.galbenia.activity.bean

data class ForecastBean(
    var url: String = "", var list: List<ForecastData> = emptyList()
)
