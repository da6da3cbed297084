/*
 * A suspend function object for a coroutine builder. Invoking it ignores the scope and just calls
 * fetchAqiForecast with the captured city.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the city's air-quality forecast into the page (fetchAqiForecast).
 */
internal class HomeWeatherFragmentFetchAqiForecastClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchAqiForecast(city)
}
