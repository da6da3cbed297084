package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 *   描述：碳计划排行榜
 */
data class CarbonRank(
        @SerializedName("P")
        val ranking: Int,
        @SerializedName("I")
        val userId: String,
        @SerializedName("N")
        val userName: String,
        @SerializedName("C")
        val shareCount: Int,
        @SerializedName("SC")
        val ecologyCount: Int,
        @SerializedName("M")
        val imgHeadUrl: String
)
