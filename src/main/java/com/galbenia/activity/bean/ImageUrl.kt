package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * A picture attached to a feedback.
 */
data class ImageUrl(
    @SerializedName("Url") val url: String,
)
