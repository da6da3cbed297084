/*
 * One forecast entry: city, time and two state strings, empty by default.
 */
package com.galbenia.activity.bean

data class AqiForecast(
        var cityName: String = "",
        var time: String = "",
        var state_one: String = "",
        var state_two: String = ""
)
