/*
 * Holds one monitor reading parsed by Gson. Annotated fields read capitalized or prefixed JSON
 * keys, while id, lat, lng, monitorName and typeName use their own names.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class RadiationBean(
    val id:Int,
    @SerializedName("F_DataTime") val dataTime:String,
    @SerializedName("F_Val") val value:String,
    val lat:Double,
    val lng:Double,
    @SerializedName("T_MonitorId") val monitorId:Int,
    val monitorName:String,
    val typeName:String,
    @SerializedName("PlantName") val plantName:String,
    @SerializedName("icon") val iconType:String
)
