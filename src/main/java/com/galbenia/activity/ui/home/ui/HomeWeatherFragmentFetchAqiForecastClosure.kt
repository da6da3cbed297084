/*
 * Loads the AQI forecast for the city and hands the result to the fragment's showAirAlertData.
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeWeatherFragmentFetchAqiForecastClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // A monitoringPointId of 0 means city level. In that case cityId is sent with isCity
            // 1; otherwise the point id is sent with isCity 0.
            val isCity = if (city.monitoringPointId==0) 1 else 0
            val id = if (isCity == 1) city.cityId.toInt() else city.monitoringPointId
            val airAlertBean = HomeUtils.fetchAqiForecast(id,isCity)
            showAirAlertData(airAlertBean)
        }
    }
}
