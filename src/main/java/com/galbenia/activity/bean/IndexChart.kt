/*
 * Holds one chart point, a year label and its Float value, read by Gson from Year and Val.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class IndexChart(
        @SerializedName("Year")
        val year: String,
        @SerializedName("Val")
        val value: Float
)
