/*
 * Fetches warning data for the city's group id and passes the result straight to the fragment's
 * updateWarningUI; if the fetch throws, no update happens.
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeWeatherFragmentFetchWarningDataClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = HomeUtils.fetchWarningData(city.groupId)
        fragment.updateWarningUI(result)
    }
}
