/*
 * On a local city update, stores a non-null city on the fragment, then refreshes its data even
 * when the city is null.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean

class HomeWeatherFragmentInitEventsClosure3x1(private val fragment: HomeWeatherFragment) :
    HomeFragment.OnCallback {
    override fun onLocalCityUpdated(bean: CityBean?) {
        bean?.let { fragment.currentCity = it }
        fragment.refreshData()
    }
}
