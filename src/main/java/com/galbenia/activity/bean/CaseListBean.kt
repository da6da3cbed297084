/*
 * One list entry for a case, with id, lat/lng coordinates and text fields such as project and city
 * names.
 */
package com.galbenia.activity.bean

data class CaseListBean(
    val id: String,
    val lat: Double,
    val lng: Double,
    val projectname: String,
    val cityname: String,
    val areaname: String,
    val zx_jigou:String,
    val chulitype: String
    )
