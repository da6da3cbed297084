/*
 * Fetches AQI info for the city's group, the user and the city's coordinates. It stores the
 * returned point id and bean on the fragment and its current city, then refreshes the AQI UI and
 * the engine.
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeWeatherFragmentFetchAqiInfoClosure(
    private val cityBean: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val aqiBean = HomeUtils.getAqiInfo(cityBean.groupId, PreferenceUtil.getUserId(activity), cityBean.latitude, cityBean.longitude)
            //监控点
            currentCity.monitoringPointId = aqiBean.id
            pointId = aqiBean.id.toString()
            currentCity.aqi = aqiBean
            // Only the entry at index 0 is persisted as the local city, after its point id and aqi
            // have been set.
            if (currentIndex == 0) PreferenceUtil.setLocalCity(mContext, currentCity)
            this.aqiBean=aqiBean
            //AQI五个等级
            updateAqiUI(aqiBean)
            updateEngine()
        }
    }
}
