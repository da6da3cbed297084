/*
 * Holds one snapshot record; coordinates are kept as strings, and isRecommend and isUnread are the
 * only Boolean flags.
 */
package com.galbenia.activity.bean

data class SnapshotRecordBean(
    val id: String,
    val time: String,
    val userId: String,
    val userName: String,
    val userHead: String,
    val latitude: String,
    val longitude: String,
    val isRecommend: Boolean,
    val category: String,
    val isUnread: Boolean,
    val address: String,
    val cityName: String,
    val hc: String,
)
