/*
 * Carries one question as Gson reads it from JSON: its options, required flag, placeholder, count
 * limit, join fields and unit.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * MostCount is read from either the MostCount or the mostCount key, while every other field is
 * read only from its one capitalised key.
 */
data class SubQuestion(
    @SerializedName("QuestionId")
    val id:Int,
    @SerializedName("Name")
    val title:String,
    @SerializedName("Type")
    val type:String,
    @SerializedName("Options")
    val options:List<Options>,
    @SerializedName("IsMust")
    val isMust:Int,
    @SerializedName("PlaceHolder")
    val placeHolder:String,
    @SerializedName(value = "MostCount", alternate = ["mostCount"])
    val MostCount: Int,
    @SerializedName("IsChuFaJoin")
    val isChuFaJoin: Int,
    @SerializedName("JoinId")
    val joinId: Int,
    @SerializedName("JoinType")
    val joinType: Int,
    @SerializedName("Unit")
    val unit: String,
)
