/*
 * Gson fills this class from keys of mixed case, as the @SerializedName values show; info has no
 * annotation, so Gson maps it by its own name.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * species is a mutable list that defaults to empty, so callers can add SpeciesInfo entries after
 * construction.
 */
data class ProtectionDetails(
    @SerializedName("S")
    val status: Int,
    @SerializedName("Name")
    val title: String,
    @SerializedName("spacename")
    val spaceName: String,
    @SerializedName("areaname")
    val areaName: String,
    @SerializedName("prolevel")
    val proLevel: String,
    @SerializedName("protype")
    val proType: String,
    @SerializedName("zr_type")
    val zrType: String,
    @SerializedName("sd_type")
    val wetlandType: String,
    @SerializedName("mj")
    val area: String,
    @SerializedName("proobj")
    val protectionObj: String,
    val info: String,
    @SerializedName("AnLi")
    val legendUrl: String,
    @SerializedName("Des")
    val des: String,
    var species: MutableList<SpeciesInfo> = mutableListOf()

)
