/*
 * Loads the hourly forecast for the city and feeds the same list to both hourly views.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils

internal suspend fun HomeWeatherFragment.fetchHourlyForecast(
    city: CityBean,
) {
    // The AQI and level come from aqiBean, which must already be set, as fetchAqiInfo does; if it
    // is null, this throws.
    val dataList = HomeUtils.getHourlyForecast(
        city.groupId,
        city.monitoringPointId,
        aqiBean!!.aqi,
        aqiBean!!.level,
    )
    mBinding.indexHorizontalScrollView.setHourlyData(dataList)
    mBinding.hourlyLayout.setHourlyData(dataList)
}
