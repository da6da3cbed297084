/*
 * Gson target for one partner summary record.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Unannotated lat and lng read JSON keys named exactly lat and lng.
 */
data class PartnerBean(
    @SerializedName("Id")
    var id: String? = "",
    @SerializedName("Name")
    var name: String? = "",
    @SerializedName("Space")
    var area: String? = "",
    var lat: Double? = 0.0,
    var lng: Double? = 0.0,
    @SerializedName("Logo")
    var logoImg: String? = ""
)
