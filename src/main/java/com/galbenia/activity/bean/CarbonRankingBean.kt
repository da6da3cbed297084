/*
 * Gson maps the JSON keys Name, PM and C onto one ranking entry.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class CarbonRankingBean(
    @SerializedName("Name")
    val name: String,
    @SerializedName("PM")
    val ranking: String,
    @SerializedName("C")
    val number: Int
)
