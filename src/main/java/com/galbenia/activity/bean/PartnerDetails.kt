/*
 * Gson target for one partner's full detail response, carrying a status string beside the
 * partner's data.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these vals by reflection; the JSON key Citys maps to city and Anli to case.
 */
data class PartnerDetails(
    @SerializedName("S")
    val status:String,
    @SerializedName("Id")
    val id:String,
    @SerializedName("Name")
    val name:String,
    @SerializedName("Space")
    val space:String,
    @SerializedName("Lat")
    val lat:Double,
    @SerializedName("Lng")
    val lng:Double,
    @SerializedName("Info")
    val info:String,
    @SerializedName("Citys")
    val city:String,
    @SerializedName("Anli")
    val case:String,
    @SerializedName("Logo")
    val logoImg:String,
    @SerializedName("SpaceId")
    val spaceId:String
)
