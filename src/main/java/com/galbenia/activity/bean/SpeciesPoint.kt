/*
 * Immutable point with an integer id and image URL, and positional construction takes lng before
 * lat.
 */
package com.galbenia.activity.bean

data class SpeciesPoint(
    val lng : Double,
    val lat : Double,
    val id :Int,
    val imgUrl : String
)
