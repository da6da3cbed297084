/*
 * Holds one immutable record of a latitude/longitude pair, an Int fenleiid, several count-and-area
 * pairs, an Int isCity field and string spacename and spaceid values.
 */
package com.galbenia.activity.bean

/**
 * Every count is an Int and every area a Double; isCity is an Int rather than a Boolean, so
 * nothing here limits its values.
 */
data class ThreeInfo(
    val lat : Double,
    val lng: Double,
    val fenleiid  : Int,
    val firstcounts : Int,
    val firstareanum : Double,
    val pointcounts : Int,
    val pointareanum: Double,
    val comspacecounts: Int,
    val comspaceareanum: Double,
    val redlinecounts : Int,
    val redlineareanum: Double,
    val comspacecounts_city : Int,
    val comspaceareanum_city: Double,
    val isCity : Int,
    val spacename  : String,
    val spaceid  : String
    )
