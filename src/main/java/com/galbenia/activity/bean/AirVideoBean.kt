/*
 * Gson reads most fields under their own names; only coverUrl is renamed, read from the cover key.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class AirVideoBean(
    val  id: Int,
    val  title: String,
    val  url: String,
    val  info: String,
    val  year: String,
    val  time: String,
    @SerializedName("cover")
    val coverUrl: String
)
