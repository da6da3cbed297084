/*
 * Pairs a map URL with a list of ParkPoint entries.
 */
package com.galbenia.activity.bean

data class Park(
    val mapUrl: String,
    val data: List<ParkPoint>
)
