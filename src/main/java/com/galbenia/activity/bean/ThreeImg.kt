/*
 * Groups S, an isSuccess value, an image URL, two latitude/longitude pairs, their centre point and
 * two province names.
 */
package com.galbenia.activity.bean

data class ThreeImg(
    val S:Int,
    val isSuccess: Int,
    val imgurl: String,
    val lat1: Double,
    val lng1: Double,
    val lat2: Double,
    val lng2: Double,
    val latcenter: Double,
    val lngcenter: Double,
    val provincename: String,
    val enprovincename: String)
