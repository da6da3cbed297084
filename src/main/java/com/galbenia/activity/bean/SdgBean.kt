/*
 * Holds an id and two URL strings parsed by Gson, which reads sdgUrl from the JSON key icon and
 * desUrl from pic.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class SdgBean(
    private val id: String,
    @SerializedName("icon")
    private val sdgUrl: String,
    @SerializedName("pic")
    private val desUrl: String,
) {

    fun getDesUrl(): String {
        return desUrl
    }

    fun getId(): String {
        return id
    }

    fun getSdgUrl(): String {
        return sdgUrl
    }
}
