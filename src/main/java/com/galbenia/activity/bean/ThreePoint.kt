/*
 * Holds one immutable point record with spaceid, parentid, spacename and coordinates.
 */
package com.galbenia.activity.bean

/**
 * counts is a String here, unlike the Int counts in ThreeInfo.
 */
data class ThreePoint(
    val spaceid : String,
    val parentid : String,
    val counts : String,
    val spacename : String,
    val lng : Double,
    val lat : Double
)
