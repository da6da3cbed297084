/*
 * Error handler for the lookup. It stops location updates, saves the app's default city as the
 * local city, then loads followed cities.
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.scope.AndroidScope
import com.galbenia.activity.base.App

internal class HomeFragmentOnStartLocationSuccessClosure1x3(
    private val fragment: HomeFragment,
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, it: Throwable) {
        fragment.locationManager.onStopLocation()
        PreferenceUtil.setLocalCity(fragment.mContext, App.instance.defaultCity)
        fragment.loadFocusCity()
    }
}
