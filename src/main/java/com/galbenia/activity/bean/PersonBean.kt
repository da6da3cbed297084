/*
 * Gson target for a response that carries a status.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Des arrives as a JSON array of strings.
 */
data class PersonBean(
    @SerializedName("S")
    val status: String,
    @SerializedName("Des")
    val voiceStr: List<String>,
    @SerializedName("Renwu")
    val personUrl: String
)
