/*
 * A Gson-parsed numbered question record with its join fields and an optional answer list.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class QuestionBean(
    @SerializedName("Num") val num: Int,
    @SerializedName("XuHao") val xuHao: String,
    @SerializedName("TiGanTip") val tiGanTip: String,
    @SerializedName("Qid") val qid: Int,
    @SerializedName("Title") val title: String = "",
    @SerializedName("CType") val cType: String = "",
    @SerializedName("Join_ChuFa") val joinChuFa: Int,
    @SerializedName("JoinId") val joinId: Int,
    @SerializedName("JoinType") val joinType: Int,
    @SerializedName("Ans") val ans: ArrayList<An>? = null
)
