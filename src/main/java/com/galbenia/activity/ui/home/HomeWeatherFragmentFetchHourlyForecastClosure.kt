/*
 * A suspend function object bound to one city and fragment; invoking it runs the fragment's
 * fetchHourlyForecast for that city and leaves the given scope unused.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the city's hourly forecast; runs after the current air quality is known.
 */
internal class HomeWeatherFragmentFetchHourlyForecastClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchHourlyForecast(city)
}
