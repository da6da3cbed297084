package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * One titled text block inside a case description section.
 */
data class SubDataBean(
    @SerializedName("Title") val title: String,
    @SerializedName("Content") val content: String,
)
