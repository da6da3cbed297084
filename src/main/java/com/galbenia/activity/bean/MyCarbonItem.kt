/*
 * One carbon list entry as Gson reads it, with name, coefficient, cover image and size, unit,
 * poster details, time and praise count.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class MyCarbonItem(
        @SerializedName("Id")
        val id: String,
        @SerializedName("Name")
        val name: String, // 类目名字
        @SerializedName("XiShu")
        val xiShu: String, // 系数
        @SerializedName("Cover")
        val cover: String, // 封面图片
        @SerializedName("Unit")
        val unit: String, // 单位
        @SerializedName("CoverWidth")
        val coverWidth: Double, // 封面宽度
        @SerializedName("CoverHeight")
        val coverHeight: Double, // 封面高度
        @SerializedName("Space")
        val space: String, // 空间
        @SerializedName("UserName")
        val userName: String, // 用户昵称
        @SerializedName("UserHead")
        val userHead: String, // 用户头像
        @SerializedName("UserId")
        val userId: String, // 用户ID
        @SerializedName("Time")
        val time: String, // 时间
        @SerializedName("PraiseCount")
        val praiseCount: Int, // 点赞数
        val des: String, // 描述
)
