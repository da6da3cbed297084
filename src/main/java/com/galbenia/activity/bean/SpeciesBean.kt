/*
 * Gson maps each short JSON key in the SerializedName annotations onto a readable property name.
 * No field has a default, so every key is expected in each record.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class SpeciesBean(
    @SerializedName("WallId")
    val shareId: Int,
    @SerializedName("P")
    val sort: Int,
    @SerializedName("I")
    val id: String,
    @SerializedName("N")
    val speciesName: String,
    @SerializedName("UN")
    val userName: String,
    @SerializedName("C")
    val shareNumber: Int,
    @SerializedName("M")
    val imgUrl: String,
    @SerializedName("T")
    val shootDate: String,
)
