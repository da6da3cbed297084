/*
 * Wraps a decoded feedback page: status from S, total count from C and the Feedback entries from
 * L.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class FeedbackBean(
    @SerializedName("S")
    val status:String,   //状态
    @SerializedName("C")
    val number: Int,    //反馈总数量
    @SerializedName("L")
    val data:List<Feedback>  //反馈列表
)
