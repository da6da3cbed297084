/*
 * Handles the air-quality reply for one city: a non-null AirBean is stored on the city, saved to
 * preferences under the fragment's id for that city, copied to App.myAqiData, and shown only if
 * the fragment is still attached. A failure only cancels the progress indicator.
 */
package com.bm.pollutionmap.activity.home.weather

import com.bm.pollutionmap.application.App
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil

internal class AqiBasicCallback(private val city: CityBean?, private val fragment: HomeWeatherFragment) :
    BaseApi.INetCallback<AirBean?> {

    override fun onSuccess(
      sign: String,
      aqi: AirBean?,
    ) {
        if (aqi != null) {
            // The city must be non-null once a result arrives, or this throws.
            city!!.aqi = (aqi)
            PreferenceUtil.setCityWeather(fragment.activity, city, fragment.getCityId(city))
            App.myAqiData = aqi.getAQI()
            if (fragment.isAdded) {
                fragment.updateAqiUI(aqi)
            }
        }
    }

    override fun onFail(
      sign: String,
      msg: String,
    ) {
        fragment.cancelProgress()
    }
}
