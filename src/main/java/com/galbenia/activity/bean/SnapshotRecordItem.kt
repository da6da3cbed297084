/*
 * One entry of SnapshotRecord.data; unlike that class it has no SerializedName annotations, so
 * Gson mapping would use these property names as keys.
 */
package com.galbenia.activity.bean

data class SnapshotRecordItem (
    val id: String,
    val time: String,
    val userId: String,
    val userName: String,//姓名
    val imgArray: List<String>,
    val userHead: String,//头像
    val latitude: String,
    val longitude: String,
    val isRecommend: Boolean,
    val category: String,
    val isUnread: Boolean,
    val communityName: String,//小区名称
    val cityName: String,//城市名称
    val auditStatus:String,//审核状态
)
