/*
 * Immutable record pairing a numeric id with a species name and URL.
 */
package com.galbenia.activity.bean

data class SpeciesInfo(
    val id :Int,
    val speciesName: String,
    val speciesUrl : String
)
