/*
 * Plain immutable holder of five values with no JSON key annotations.
 */
package com.galbenia.activity.bean

data class CarbonHomeBean(
    val resId: Int,
    val title: String,
    val content: String,
    val itemType: Int,
    val btnTitle: String
)
