/*
 * Mutable point record where every property has a default, so it can be built empty and filled in
 * later.
 */
package com.galbenia.activity.bean

data class SpeciesPointBean(
    var id: String = "",
    var imageUrl: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var isUser : Boolean = false
)
