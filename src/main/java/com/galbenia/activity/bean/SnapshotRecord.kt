package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Description:抓拍记录相关类
 */
data class SnapshotRecord(
    @SerializedName("S")
    val status: String,
    @SerializedName("HC")
    val hc: String,
    @SerializedName("PageCount")
    val pageCount: Int,
    @SerializedName("TotalCount")
    val totalCount: Int,
    @SerializedName("XiaoQuCount")
    val xiaoQuCount: Int,
    var data: List<SnapshotRecordItem>
)
