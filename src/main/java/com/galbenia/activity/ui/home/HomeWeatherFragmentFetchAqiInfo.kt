/*
 * Fetches air info for the city's group and coordinates, then records the returned point id and
 * AQI on currentCity and the fragment before refreshing the AQI UI and engine.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.net.HomeUtils

internal suspend fun HomeWeatherFragment.fetchAqiInfo(city: CityBean) {
    val userID = PreferenceUtil.getUserId(activity)
    val aqiBean = HomeUtils.getAirInfo(city.groupId, userID, city.latitude, city.longitude)
    currentCity.monitoringPointId = aqiBean.id
    pointId = aqiBean.id.toString()
    currentCity.aqi = aqiBean
    // Only the city at index 0 is saved as the local city.
    if (currentIndex == 0) PreferenceUtil.setLocalCity(mContext, currentCity)

    this@fetchAqiInfo.aqiBean = aqiBean
    updateAqiUI(aqiBean)
    updateEngine()
}
