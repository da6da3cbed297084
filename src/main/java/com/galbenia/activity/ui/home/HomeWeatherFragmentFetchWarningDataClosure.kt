/*
 * Fetches the warnings for the city's group id through HomeUtils.loadWarnings and passes the
 * result to the fragment's updateWarningUI. The scope argument is unused.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeWeatherFragmentFetchWarningDataClosure(
    private val bean: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = HomeUtils.loadWarnings(bean.groupId)
        fragment.updateWarningUI(data)
    }
}
