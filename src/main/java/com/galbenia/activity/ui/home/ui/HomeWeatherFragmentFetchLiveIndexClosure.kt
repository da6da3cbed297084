/*
 * Loads life-index entries for the city and monitoring point, passing "0" as the first argument,
 * and shows them in the living grid.
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeWeatherFragmentFetchLiveIndexClosure(
    private val cityBean: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            //生活指数
            val indexBeanList = HomeUtils.fetchLiveIndex("0", cityBean.cityId, cityBean.monitoringPointId)
            mIndexAdapter.setData(indexBeanList)
            // The data is set on the adapter before the adapter is attached to the grid.
            mBinding.homeLivingGrid.adapter = mIndexAdapter
        }
    }
}
