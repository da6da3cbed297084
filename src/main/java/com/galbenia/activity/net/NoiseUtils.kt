/*
 * Wraps the noise endpoints: each call posts through postJson, checks "S", and maps the JSON into
 * NoiseModel, by array position for the list and by key for the window. A null result means "S"
 * was not 1, which is different from an empty list. loadStations and loadWindow only forward.
 */
package com.galbenia.activity.net

/**
 * Server calls of the noise map: the stations of a type in a map area or matching a keyword
 * ("L" rows [id, name, lat, lng, level, value]), and one station's window.
 */
object NoiseUtils {

    /** Stations of [typeId] ([mapType] "1" standard, "2" numerical) in the box, or matching [keyword] when the box is all 0. */
    suspend fun getNoiseList(
        typeId: Int, keyword: String, mapType: String, dLat: Double, dLng: Double, uLat: Double, uLng: Double,
    ): List<NoiseModel>? {
        val json = postJson("/GetNoiseList") {
            param("typeid", typeId)
            param("keyword", keyword)
            param("type", mapType)
            param("dlat", dLat)
            param("dlng", dLng)
            param("ulat", uLat)
            param("ulng", uLng)
        }
        if (json.optInt("S") != 1) return null
        // A reply whose "S" is 1 but that has no "L" array gives an empty list, not null.
        val rows = json.optJSONArray("L") ?: return emptyList()
        // Rows that are not arrays are skipped, and a missing cell becomes an empty string through
        // optString or NaN through optDouble.
        return (0 until rows.length()).mapNotNull { rows.optJSONArray(it) }.map {
            NoiseModel(it.optString(0), it.optString(1), it.optDouble(2), it.optDouble(3), it.optString(4), it.optString(5))
        }
    }

    suspend fun loadStations(
        typeId: Int, keyword: String, mapType: String, dLat: Double, dLng: Double, uLat: Double, uLng: Double,
    ): List<NoiseModel>? = getNoiseList(typeId, keyword, mapType, dLat, dLng, uLat, uLng)

    /** The info window of station [id] ([mapType] 1 standard, 2 numerical), or null. */
    suspend fun getNoiseWindow(id: String, mapType: Int): NoiseModel? {
        val o = postJson("/GetNoiseWindow") {
            param("id", id)
            param("type", mapType)
        }
        if (o.optInt("S") != 1) return null
        // The requested id is used when the reply has no "Id", and "IsWarning" counts only when it
        // is exactly 1.
        return NoiseModel(
            o.optString("Id", id), o.optString("Title"), o.optDouble("Lat"), o.optDouble("Lng"), o.optString("Level"),
            o.optString("Value"), o.optString("Time"), o.optString("Unit"), o.optString("SubTitle"), o.optString("Type"),
            o.optString("Decibel"), o.optInt("IsWarning") == 1,
        )
    }

    suspend fun loadWindow(id: String, mapType: Int): NoiseModel? = getNoiseWindow(id, mapType)
}
