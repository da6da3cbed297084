/*
 * Holds one carbon entry read by Gson, where each annotated property takes the JSON key named in
 * its annotation, such as "C" into count and "PaiXu" into paiXun. The var properties, such as
 * praiseCount and isPraise, can be reassigned after parsing, while the val ones stay fixed.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * The last six properties have no annotation, so Gson matches them by their own names, such as the
 * key "ActionName". As data class constructor properties, all of them take part in equals,
 * hashCode and copy.
 */
data class CarbonItem(
        @SerializedName("Id")
        val id: String,
        @SerializedName("Name")
        val name: String,
        @SerializedName("XiShu")
        val xiShu: String,
        @SerializedName("Unit")
        val unit: String,
        @SerializedName("Cover")
        val coverImg: String,
        @SerializedName("CoverWidth")
        val coverWidth: Double,
        @SerializedName("CoverHeight")
        val coverHeight: Double,
        @SerializedName("Space")
        val space: String,
        @SerializedName("UserName")
        val userName: String,
        @SerializedName("UserHead")
        val userHead: String,
        @SerializedName("UserId")
        val userId: String,
        @SerializedName("C")
        val count: Int,
        @SerializedName("Time")
        val time: String,
        @SerializedName("PraiseCount")
        var praiseCount: Int,
        @SerializedName("IsPraise")
        var isPraise: Int,
        @SerializedName("IsZan")
        var isZan: Int,
        @SerializedName("WMoBan")
        var wMoBan: String,
        @SerializedName("PaiXu")
        var paiXun: Int,
        @SerializedName("Color")
        val color: String,
        var isShow: Boolean,
        var ActionName: String,
        var ActionId: String,
        var ActionTypeName: String,
        var ActionTypeId: String,
        var ActionShortName: String

)
