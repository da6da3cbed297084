/*
 * Pairs a company's identifiers with a latitude/longitude position and record details, all kept as
 * strings except the coordinates.
 */
package com.galbenia.activity.bean

data class ShopCommonPoint(
        val companyId: String,
        val companyName: String,
        val lat: Double,
        val lng: Double,
        val write: String,
        val dataId: String,

        //记录年份
        val recordYear: String,
        //记录号
        val recordNum: String,
        val recordStatus: String


)
