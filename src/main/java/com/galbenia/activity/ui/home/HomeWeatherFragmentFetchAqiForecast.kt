/*
 * Loads air-quality forecast alerts for a city or its monitoring point and passes them to
 * showAirAlertData.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils

internal suspend fun HomeWeatherFragment.fetchAqiForecast(city: CityBean) {
    var pointId = city.monitoringPointId
    // A monitoring point id of 0 means the city id is queried instead, with flag 1.
    val isCity = pointId == 0
    if (isCity) pointId = city.cityId.toInt()
    val alerts = HomeUtils.getAqiForecast(pointId, if (isCity) 1 else 0)
    showAirAlertData(alerts)
}
