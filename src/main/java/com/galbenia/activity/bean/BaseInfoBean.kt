package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * One "name: value" line of a case's basic information.
 */
data class BaseInfoBean(
    @SerializedName("Title") val key: String,
    @SerializedName("Content") val value: String,
)
