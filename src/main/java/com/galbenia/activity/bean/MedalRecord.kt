package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

//勋章记录，按年份分组
data class MedalRecord(
        @SerializedName("S")
        val status: String,
        @SerializedName("L")
        val list: List<MedalRecordBean>,
        @SerializedName("TotalCount")
        val totalCount: Int
) {
}
