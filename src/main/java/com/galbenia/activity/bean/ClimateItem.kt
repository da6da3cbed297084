/*
 * Holds one record decoded by kotlinx.serialization, mapping each capitalized JSON key to a
 * property covering the cover image and its size, the publisher, praise counts and flags,
 * ordering, color and category names and ids.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding throws when any key is missing or null.
 * The var fields can be reassigned after decoding, and because this is a data class, any change
 * also alters equals and hashCode.
 */
@Serializable
data class ClimateItem(
    @SerialName("Id")
    val id: String,
    @SerialName("Name")
    val name: String,
    @SerialName("XiShu")
    val xiShu: String,
    @SerialName("Unit")
    val unit: String,

    //封面图
    @SerialName("Cover")
    val coverImg: String,
    //封面图片宽度
    @SerialName("CoverWidth")
    val coverWidth: Double,
    //封面图片高度
    @SerialName("CoverHeight")
    val coverHeight: Double,

    //空间分类
    @SerialName("Space")
    val space: String,

    //发布人
    @SerialName("UserId")
    val userId: String,
    @SerialName("UserName")
    val userName: String,
    @SerialName("UserHead")
    val userHead: String,

    @SerialName("Time")
    val time: String,

    //点赞数量
    @SerialName("PraiseCount")
    var praiseCount: Int,

    //是否点赞
    @SerialName("IsPraise")
    var isPraise: Int,

    //用户是否赞过
    @SerialName("IsZan")
    var isZan: Int,

    //微模板
    @SerialName("WMoBan")
    var wMoBan: String,

    //排序
    @SerialName("PaiXu")
    var paiXun: Int,

    //颜色
    @SerialName("Color")
    val color: String,

    //分类名称与分类 id
    @SerialName("ActionName") var actionName: String,
    @SerialName("ActionId") var actionId: String,
    //分类类型名称与类型 id
    @SerialName("ActionTypeName") var actionTypeName: String,
    @SerialName("ActionTypeId") var actionTypeId: String,
    //简称
    @SerialName("ActionShortName") var actionShortName: String,
)
