package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * A residential community in a district's rubbish-sorting list; isfl is the sorting status code
 * "1".."4".
 */
data class VillageItem(
    @SerializedName("Id") val villageId: String,
    @SerializedName("Name") val villageName: String,
    @SerializedName("Time") val updateTime: String,
    @SerializedName("IsFL") val isfl: String,
)
