/*
 * Gson reads a case's detail into this, with each @SerializedName key naming the JSON field for
 * that property.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * For example, JSON toptitle fills baseInfo and otherList fills describe.
 */
data class CaseDetailBean(
    @SerializedName("S") val status: String,
    @SerializedName("Title") val title: String,
    @SerializedName("SubTitle") val subTitle: String,
    @SerializedName("SubContent") val subContent: String,
    @SerializedName("toptitle") val baseInfo: List<BaseInfoBean>,
    @SerializedName("otherList") val describe: List<DesBean>
)
