/*
 * A suspend function object for a coroutine builder. Invoking it ignores the scope and just calls
 * fetchAqiInfo with the captured city.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the city's current air quality into the page (fetchAqiInfo).
 */
internal class HomeWeatherFragmentFetchAqiInfoClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchAqiInfo(city)
}
