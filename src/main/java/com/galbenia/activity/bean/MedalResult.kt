/*
 * Holds a medal response that Gson fills from short JSON keys such as S, M and Img, each mapped
 * through @SerializedName.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class MedalResult(
        @SerializedName("S")
        val status:Int, // 状态
        @SerializedName("M")
        val msg:String, // 消息
        @SerializedName("Img")
        val medalUrl:String, // 奖章地址
        @SerializedName("OldJB")
        val oldBadgeUrl:String, // 旧的勋章地址
        @SerializedName("NewJB")
        val newBadgeUrl:String, // 新的勋章地址
        @SerializedName("Info")
        val info:String, // 描述
)
