package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * The user's medals: how many are worn and the medal list.
 */
data class Medal(
    @SerializedName("TotalCount") val totalCount: Int,
    @SerializedName("L") val list: List<MedalBean>,
)
