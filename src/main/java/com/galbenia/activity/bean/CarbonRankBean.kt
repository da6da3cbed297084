/*
 * Gson maps the short JSON keys T, IC, L_Me and L onto two integers and two CarbonRank lists.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class CarbonRankBean(
    @SerializedName("T") val total: Int,
    @SerializedName("IC") val ranking: Int,
    @SerializedName("L_Me") val meData: List<CarbonRank>,
    @SerializedName("L") val data: List<CarbonRank>,

    )
