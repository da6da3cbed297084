/*
 * Gson decodes this block, renaming the keys Content, Imgs and L, while title and style match
 * their field names.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DesBean(
    val title: String,
    @SerializedName("Content")
    val content: String,
    val style: String,
    @SerializedName("Imgs")
    val imgs: ArrayList<String>,
    @SerializedName("L")
    val subList: List<SubDataBean>,
)
