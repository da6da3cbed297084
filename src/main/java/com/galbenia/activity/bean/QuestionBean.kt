package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties keep the server's key spelling, so they must not be renamed. Ans is
 * nullable and defaults to null, so callers must handle a missing answer list.
 */
data class QuestionBean(
    val Num: Int,
    val XuHao: String,
    val TiGanTip: String,
    val Qid: Int,
    val Title: String = "",
    val CType: String = "",
    @SerializedName("Join_ChuFa") val joinChuFa: Int,
    @SerializedName("JoinId") val joinId: Int,
    @SerializedName("JoinType") val joinType: Int,
    val Ans: ArrayList<An>? = null
)
