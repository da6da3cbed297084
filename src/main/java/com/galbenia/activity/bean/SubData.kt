/*
 * Gson fills one question entry from the JSON keys QuestionId, Name, Type and Show, all as
 * strings.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class SubData(
    @SerializedName("QuestionId")
    val questionId:String,
    @SerializedName("Name")
    val name:String,
    @SerializedName("Type")
    val type:String,
    @SerializedName("Show")
    val show:String
)
