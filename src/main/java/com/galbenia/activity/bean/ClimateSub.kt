/*
 * Plain value holder, not marked @Serializable; count is an Int, while both Xishu values stay
 * Strings.
 */
package com.galbenia.activity.bean

data class ClimateSub(
    val id: Int,
    val name: String,
    val show: String,
    val sinlgeXishu: String,
    val count: Int,
    val totalXishu: String,
    val imgCover: String
)
