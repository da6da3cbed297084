/*
 * Gson target for a monthly ranking response: status, month, a time string and ranked items.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class PlaRankBean(
    @SerializedName("S") val status : Int,
    @SerializedName("Month") val month : Int,
    @SerializedName("DT") val time : String,
    @SerializedName("L") val data : List<RankItem>

)
