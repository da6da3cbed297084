package com.galbenia.activity.bean

/**
 * 碳类别详细条目
 */
data class CarbonTypeItem(
    val id: Int,
    val name: String,
    val show: String,
    val sinlgeXishu: String,
    val count: Int,
    val totalXishu: String,
    val imgCover: String
)
