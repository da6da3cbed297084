/*
 * Describes one entry of the L list, mapped by Gson from its JSON keys.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * id has no SerializedName, so Gson reads it from a key named id.
 */
data class OwnPlasticBean(
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("spacename")
    val spaceName: String,
    @SerializedName("C")
    val count: Int,
    @SerializedName("Img")
    val coverImg: String,
    @SerializedName("AddTime")
    val time: String,
    @SerializedName("icount")
    val iCount : Int,
    @SerializedName("maxid")
    val maxId : String
)
