package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

//某一年的勋章记录
data class MedalRecordBean(
        @SerializedName("Year")
        val year: String,
        @SerializedName("C")
        val yearCount: Int,
        @SerializedName("SL")
        val data: List<MedalBean>
) {
}
