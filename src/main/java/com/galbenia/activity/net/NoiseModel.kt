/*
 * Holds one station as read-only values. List rows from NoiseUtils fill only the first six,
 * leaving the window fields at their defaults, while the window call fills them all. The accessor
 * methods only return the matching properties.
 */
package com.galbenia.activity.net

/**
 * A noise monitoring station: its place, level and value on the map, and the details of its
 * info window (time, unit, subtitle, station type, Lep decibels, whether it is in alarm).
 */
class NoiseModel(
    val id: String,
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val level: String,
    val value: String,
    val time: String = "",
    val unit: String = "",
    val subtitle: String = "",
    val type: String = "",
    val decibel: String = "",
    val warning: Boolean = false,
) {
    fun id() = id
    fun latitude() = latitude
    fun longitude() = longitude
    fun level() = level
    fun value() = value
    fun unit() = unit
    fun subtitle() = subtitle
    fun type() = type
    fun decibel() = decibel
    fun isWarning() = warning
}
