/*
 * Suspending step after location succeeds. It looks up the current city's record from the city
 * name, district, coordinates, isChina flag and country, then fills that record with the location
 * details. During a refresh it reports the record to the fragment's callback. Otherwise it saves
 * the local city and loads followed cities. It writes cityId, which the finish handler reads
 * before binding push.
 */
package com.galbenia.activity.ui.home.ui

import com.amap.api.location.AMapLocation
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.base.App
import com.galbenia.activity.net.HomeUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentOnStartLocationSuccessClosure1x2(
    private val cityName: AtomicReference<String?>,
    private val district: String,
    private val aMapLocation: AMapLocation,
    private val isChina: Int,
    private val countryName: AtomicReference<String?>,
    private val fragment: HomeFragment,
    private val cityId: AtomicReference<String?>,
    private val street: String,
    private val province: AtomicReference<String?>,
    private val address: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // cityName must be non-null here because of the assertion, while countryName is passed
        // even when null.
        val data = HomeUtils.getAllId(cityName.get()!!, district, aMapLocation.latitude, aMapLocation.longitude, isChina, countryName.get())
        if (data != null) {
            // 当前定位信息
            cityId.set(data.cityId)
            data.street = street
            data.province = province.get()
            data.address = address
            data.isLocal = true
            data.latitude = aMapLocation.latitude
            data.longitude = aMapLocation.longitude
        }
        // On a refresh, the callback always runs; the preference and title are updated only when
        // the lookup returned a city.
        if (fragment.isFrefresh) {
            fragment.onCallback?.onCallback(data)
            if (data != null) {
                PreferenceUtil.setLocalCity(fragment.activity, data)
                fragment.updateTitle(data)
            }
            // Clearing the flag sends the next success down the non-refresh path.
            fragment.isFrefresh = false
        } else {
            if (data == null) {
                // With no lookup result, the app's default city is saved as the local city before
                // followed cities load.
                PreferenceUtil.setLocalCity(fragment.mContext, App.instance.defaultCity)
                fragment.loadFocusCity()
            } else {
                PreferenceUtil.setLocalCity(fragment.activity, data)
                fragment.loadFocusCity()
            }
        }
    }
}
