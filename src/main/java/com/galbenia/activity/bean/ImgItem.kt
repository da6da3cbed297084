/*
 * Holds one image URL and its description, read from JSON by Gson.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * redId has no SerializedName, so Gson matches the JSON key by its field name, redId.
 */
data class ImgItem(
        @SerializedName("AnLiImg")
        val imgUrl: String,
        @SerializedName("AnLiDes")
        val imgDes: String,
        val redId: Int
)
