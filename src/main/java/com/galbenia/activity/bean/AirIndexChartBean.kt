/*
 * Gson maps the IndexName and History JSON keys to a named list of IndexChart entries.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class AirIndexChartBean(
    @SerializedName("IndexName")
    val indexName: String,
    @SerializedName("History")
    val data: List<IndexChart>,
)
