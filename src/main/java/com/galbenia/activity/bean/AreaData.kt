package com.galbenia.activity.bean

/**
 * A map area (id) and its bounding box: south-west and north-east corners in degrees.
 */
data class AreaData(
    val areaId: String,
    val minLat: Double,
    val minLng: Double,
    val maxLat: Double,
    val maxLng: Double,
)
