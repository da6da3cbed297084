/*
 * Sets a non-null callback city as the fragment's current city, then refreshes data even when the
 * city is null.
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.db.entities.CityBean

class HomeWeatherFragmentInitEventsClosure3x1 internal constructor(
    private val fragment: HomeWeatherFragment
) : HomeFragment.OnCallback {
    override fun onCallback(cityBean: CityBean?) {
        cityBean?.let { fragment.currentCity = it }
        fragment.refreshData()
    }
}
