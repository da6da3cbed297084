/*
 * One case with lat/lng coordinates, name, type, icon fields and a list of CaseWindowInfo entries.
 */
package com.galbenia.activity.bean

data class CaseBean(
    val id: String,
    val lat: Double,
    val lng: Double,
    val ProjectName: String,
    val TypeId: Int,
    val IconName: String,
    val IsDetail: Int,
    val TanChuang: List<CaseWindowInfo>

)
