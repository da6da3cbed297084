/*
 * Holds a detail response parsed by Gson: the current value, time, unit and color for one monitor,
 * plus its DataList of RadiationItem points in items. The unit field has no annotation, so Gson
 * reads the key unit.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class RadiationDetailsBean(
    @SerializedName("S") val status:Int,
    @SerializedName("ishistory") val isHistory:Int,
    @SerializedName("CountryId") val countryId:Int,
    val unit:String,
    @SerializedName("MonitorName") val monitorName:String,
    @SerializedName("Value") val value:String,
    @SerializedName("Time") val time:String,
    @SerializedName("DataList") val items:List<RadiationItem>,
    @SerializedName("Color") val color:String
)
