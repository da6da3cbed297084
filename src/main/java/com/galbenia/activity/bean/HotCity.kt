/*
 * Holds one hot city's id, name, coordinates (as strings), cover URL and region, and is
 * serializable with kotlinx.serialization.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.Serializable

/**
 * 热门城市
 */
@Serializable
data class HotCity(val id: String, val name: String, val lat: String, val lng: String, val coverUrl: String, val pName: String, val country: String) {
    /**
     * Returns only the name, so any text conversion of the object shows just the city name.
     */
    override fun toString(): String = name
}
