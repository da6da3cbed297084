/*
 * Describes a company at a latitude and longitude with image type, partner flag and type as
 * strings; every field has a default except count, which is also the only mutable one.
 */
package com.galbenia.activity.bean

data class ReusableCup(
    val companyId: String = "",
    val companyName: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val imgType: String = "",
    val dataId: String = "",
    val isPartner: String = "",
    val type: String = "",
    var count: String
)
