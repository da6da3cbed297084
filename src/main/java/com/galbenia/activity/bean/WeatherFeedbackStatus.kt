/*
 * Pairs an Int resId with a title, and data-class equality compares both.
 */
package com.galbenia.activity.bean

data class WeatherFeedbackStatus(
    val resId: Int,
    val title: String,
)
