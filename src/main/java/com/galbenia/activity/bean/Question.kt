/*
 * A Gson-parsed question whose title comes from the Name key and whose SubList entries become
 * subData.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("QuestionId")val questionId: Int,
    @SerializedName("Name")val title: String,
    @SerializedName("Show")val show: String,
    @SerializedName("Type")val type: String,
    @SerializedName("SubList")val subData: List<SubData>
)
