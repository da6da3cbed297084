/*
 * One located point: lng and lat coordinates, ids, labels and three URL fields.
 */
package com.galbenia.activity.bean

data class ParkPoint(
    val lng: Double,
    val lat: Double,
    val id: Int,
    val province: String,
    val typeName: String,
    val name: String,
    val dataTypeId: Int,
    val IconUrl: String,
    val IconUrl1: String,
    val Url: String
)
