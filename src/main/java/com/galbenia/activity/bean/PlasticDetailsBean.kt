/*
 * Gson target for a company detail record: address, coordinates, type, questions, a suggestion and
 * state.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike PartnerDetails, Lat and Lng are strings here; questions is a mutable list of Question
 * objects.
 */
data class PlasticDetailsBean(
    @SerializedName("S")
    val status:String,
    @SerializedName("Name")
    val CompanyName:String,
    @SerializedName("Address")
    val address:String,
    @SerializedName("L")
    val questions:MutableList<Question>,
    @SerializedName("Lat")
    val lat:String,
    @SerializedName("Lng")
    val lng:String,
    @SerializedName("Type")
    val type:String,
    @SerializedName("TypeId")
    val typeId:String,
    @SerializedName("JianYi")
    val suggest:String,
    @SerializedName("State")
    val state:Int,
    @SerializedName("NoPassReason")
    val noPassReason:String
)
