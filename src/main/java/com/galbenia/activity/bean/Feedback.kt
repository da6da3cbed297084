/*
 * Holds one feedback entry that Gson decodes, mapping short JSON keys onto readable fields; num
 * has no annotation, so under Gson's default naming it reads the key "num".
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("Id")
    val id: String,  //编号
    @SerializedName("De")
    val content: String,   //反馈内容
    @SerializedName("Time")
    val time: String,   //创建时间
    @SerializedName("HF")
    val customer: List<Customer>,  //用户信息
    @SerializedName("Con")
    val contactWay:String,   //用户联系方式
    @SerializedName("Pics")
    val pics: List<ImageUrl>,   //图片列表
    val num: String   //反馈编号
)
