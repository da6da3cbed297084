/*
 * Runs after a location fix: it resolves the located city through HomeUtils, fills the returned
 * record with the fix's street, province, address and coordinates, and marks it local. The
 * fragment's isFrefresh flag picks the next step. A refresh notifies the fragment's callback and,
 * when a city was found, stores it and updates the title. Otherwise the resolved city, or the app
 * default when none was found, is stored before the focused cities are loaded. The AtomicReference
 * holders are read when the block runs, and cityIdRef is written with the resolved city's id.
 */
package com.galbenia.activity.ui.home

import com.amap.api.location.AMapLocation
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.base.App
import com.galbenia.activity.net.HomeUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentOnStartLocationSuccessClosure1x2(
    private val elementRef: AtomicReference<String?>,
    private val cityName: String?,
    private val location: AMapLocation,
    private val type: Int,
    private val districtRef: AtomicReference<String?>,
    private val fragment: HomeFragment,
    private val cityIdRef: AtomicReference<String?>,
    private val street: String?,
    private val provinceRef: AtomicReference<String?>,
    private val address: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast and the !! on cityName need non-null values; a null in either throws before the
        // lookup starts.
        val localCity = HomeUtils.loadLocationCity(elementRef.get() as String, cityName!!, location.latitude, location.longitude, type, districtRef.get())
        if (localCity != null) {
            cityIdRef.set(localCity.cityId)
            localCity.street = street
            localCity.province = provinceRef.get()
            // The !! also makes a null address throw; a blank one such as "" falls back to the
            // resolved city name.
            if (address!!.isBlank()) {
                localCity.address = localCity.cityName
            } else {
                localCity.address = address
            }
            localCity.local = true
            localCity.latitude = location.latitude
            localCity.longitude = location.longitude
        }
        // On a refresh, the callback always runs (a null city keeps the current one); the
        // preference and title are updated only when the lookup returned a city.
        if (fragment.isFrefresh) {
            fragment.onCallback?.onLocalCityUpdated(localCity)
            if (localCity != null) {
                PreferenceUtil.setLocalCity(fragment.activity, localCity)
                fragment.updateTitle(localCity)
            }
            // Cleared once the refresh has been handled, whether or not a city was found.
            fragment.isFrefresh = false
        } else {
            // Both branches store a city before loadFocusCity, so the focused-city load always
            // finds a stored local city.
            if (localCity == null) {
                PreferenceUtil.setLocalCity(fragment.mContext, App.instance.defaultCity)
                fragment.loadFocusCity()
            } else {
                PreferenceUtil.setLocalCity(fragment.activity, localCity)
                fragment.loadFocusCity()
            }
        }
    }
}
