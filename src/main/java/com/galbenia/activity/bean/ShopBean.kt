/*
 * Holds one record that Gson fills from JSON: each property takes the value of the key named in
 * its SerializedName annotation, including the nested Options and SubQuestion lists.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Kotlin property names can be renamed freely, but each annotation string must stay equal to its
 * JSON key, or Gson no longer fills that property; for example, QuestionId fills id and SubList
 * fills subQuestion.
 */
data class ShopBean(

        @SerializedName("QuestionId")
        val id: Int,
        @SerializedName("Name")
        val title: String,
        @SerializedName("Type")
        val type: String,
        @SerializedName("Options")
        val options: ArrayList<Options>,
        @SerializedName("IsMust")
        val isMust: Int,
        @SerializedName("MustTip")
        val mustTip: String,
        @SerializedName("MustColor")
        val mustColor: String,
        @SerializedName("PlaceHolder")
        val placeHolder: String,
        @SerializedName("MostCount")
        val mostCount: Int,
        @SerializedName("IsChuFaJoin")
        val isChuFaJoin: Int,
        @SerializedName("JoinId")
        val joinId: Int,
        @SerializedName("JoinType")
        val joinType: Int,
        @SerializedName("Tip")
        val tip: String,
        @SerializedName("TipImg")
        val tipImg: String,
        @SerializedName("SubList")
        val subQuestion: ArrayList<SubQuestion>,
        @SerializedName("TrType")
        val trType: String,
        @SerializedName("Icon")
        val icon:String,
        @SerializedName("Info")
        val info: String

)
