/*
 * Immutable value holding an id, image URL and a latitude/longitude pair.
 */
package com.galbenia.activity.bean

data class SpeciesConflux(
    val id: String,
    val imgUrl: String,
    val lat: Double,
    val lng: Double
)
