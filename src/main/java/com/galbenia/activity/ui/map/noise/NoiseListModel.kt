package com.galbenia.activity.ui.map.noise

/**
 * A station row of the noise list (the "L" rows of /GetNoiseList): picking it moves the map to
 * the station.
 */
data class NoiseListModel(
    val id: String,
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val level: String,
    val value: String,
)
