/*
 * Fetches scene weather for the city's group, stores it on currentCity and the fragment, then
 * refreshes the weather UI and engine.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.net.HomeUtils
import com.galbenia.activity.storage.DataStoreGsonManager

internal suspend fun HomeWeatherFragment.fetchSceneWeatherInfo(city: CityBean) {
    val weatherBean = HomeUtils.getSceneWeather(city.groupId)
    currentCity.weatherBean = weatherBean
    if (currentIndex == 0) {
        // This runs after the weather is set on currentCity, so the saved local city carries the
        // new weather.
        PreferenceUtil.setLocalCity(mContext, currentCity)
        DataStoreGsonManager(mContext).saveWeather(weatherBean)
    }
    this@fetchSceneWeatherInfo.weatherBean = weatherBean
    updateWeatherUI(weatherBean)
    updateEngine()
}
