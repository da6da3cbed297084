/*
 * Holds a Gson-decoded reply: status under S, a title, and InfoItemBean entries under L.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class CpvInfoBean(
    @SerializedName("S")
    val status: Int,
    @SerializedName("Name")
    val title: String,
    @SerializedName("L")
    val items: List<InfoItemBean>
)
