/*
 * Gson fills this from JSON whose short keys S, QZ, Mid and LS map onto status, urlPrefix, mid and
 * a TimeBean list.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class RiskTimeBean(
    @SerializedName("S")
    val status: Int,
    @SerializedName("QZ")
    val urlPrefix: String,
    @SerializedName("Mid")
    val mid: Int,
    @SerializedName("LS")
    val data: List<TimeBean>
)
