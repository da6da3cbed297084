/*
 * Ties a company to a latitude/longitude position and a count kept as a string.
 */
package com.galbenia.activity.bean

data class ShopJoinPoint(

        val companyId: String,
        val companyName: String,
        val lat: Double,
        val lng: Double,
        val count: String

)
