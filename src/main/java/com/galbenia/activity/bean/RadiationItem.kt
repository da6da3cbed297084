/*
 * Holds one point of a series parsed by Gson: Val and Before as floats, plus a Time string.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class RadiationItem(
    @SerializedName("Val") val value:Float,
    @SerializedName("Before") val beforeValue:Float,
    @SerializedName("Time") val time:String
)
