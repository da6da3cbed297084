/*
 * Immutable value for one company's point: lat and lng are Doubles, every other field a String.
 */
package com.galbenia.activity.bean

data class ShopPoint(
    val companyId: String,
    val companyName: String ,
    val lat: Double,
    val lng: Double,
    val count: String,
    val dataId: String,
    val surveyCount: String,
    val score: String,
    val isPartner: String,
    val type: String
)
