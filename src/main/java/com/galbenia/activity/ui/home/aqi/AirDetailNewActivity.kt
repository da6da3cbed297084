/*
 * Adds to the older detail screen the page type, monitoring point and group that identify what is
 * shown.
 */
package com.galbenia.activity.ui.home.aqi

import com.bm.pollutionmap.db.entities.CityBean

/**
 * Air-quality detail of a city (the "city" extra): the older package's screen, which also tells
 * the floating assistant which page, city and monitoring point the user is looking at.
 */
class AirDetailNewActivity : com.bm.pollutionmap.activity.home.air.AirDetailNewActivity() {

    /** Page type of the air detail, between the home page (6) and the weather detail (8). */
    val pageType = 7

    /**
     * Null when the intent has no extras or no city, and pointId and groupId then fall back to
     * "0".
     */
    private val city: CityBean? get() = intent.extras?.getSerializable("city") as CityBean?

    val pointId: String get() = city?.monitoringPointId?.toString() ?: "0"

    val groupId: String get() = city?.groupId ?: "0"
}
