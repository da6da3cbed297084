package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * 房屋密度
 */
data class HousingBean(
        @SerializedName("Id")
        val districtId: String,
        @SerializedName("Name")
        val districtName: String,
        @SerializedName("Time")
        val updateTime: String,
        @SerializedName("Count")
        val count: String
)
