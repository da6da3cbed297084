/*
 * Gson maps JSON keys S and L onto status and a VolunteerItem list.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class VolunteerBean(
    @SerializedName("S") val status: String,
    @SerializedName("L") val data: List<VolunteerItem>
)
