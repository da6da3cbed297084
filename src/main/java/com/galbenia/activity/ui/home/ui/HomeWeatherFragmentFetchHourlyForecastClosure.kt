/*
 * Loads the hourly forecast for the city's group and point, using the fragment's current AQI value
 * and level. The same list is sent to both the horizontal index scroll view and the hourly layout.
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeWeatherFragmentFetchHourlyForecastClosure(
    private val cityBean: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            //预测数据
            val lists = HomeUtils.fetchHourlyForecast(cityBean.groupId, cityBean.monitoringPointId, aqiBean!!.aqi, aqiBean!!.level)
            mBinding.indexHorizontalScrollView.setHourlyData(lists)
            mBinding.hourlyLayout.setHourlyData(lists)
        }
    }
}
