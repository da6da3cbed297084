/*
 * Fetches the current weather for the city's group and stores it on both the current city and the
 * fragment. It then redraws the weather UI and the engine.
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeWeatherFragmentFetchSceneWeatherInfoClosure(
    private val cityBean: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val bean = HomeUtils.fetchWeatherInfo(cityBean.groupId)
            //当前天气
            currentCity.weatherBean = bean
            // As with the AQI load, only index 0 is saved as the local city, here with the new
            // weather attached.
            if (currentIndex == 0) {
                PreferenceUtil.setLocalCity(mContext, currentCity)
            }
            weatherBean = bean
            updateWeatherUI(bean)
            updateEngine()
        }
    }
}
