/*
 * Immutable record of a name, city name, type id, type name and logo URL.
 */
package com.galbenia.activity.bean

data class SpeciesDetails(
    val name: String,
    val cityName : String,
    val typeId: String,
    val typeName: String,
    val logoImgUrl: String
)
