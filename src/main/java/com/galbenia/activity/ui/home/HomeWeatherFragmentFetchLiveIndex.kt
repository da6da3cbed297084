package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils

internal suspend fun HomeWeatherFragment.fetchLiveIndex(city: CityBean) {
    val indexList = HomeUtils.getLiveIndex("0", city.cityId, city.monitoringPointId)
    mIndexAdapter.setData(indexList)
    // The adapter is filled before it is attached to gridLivingIndex.
    mBinding.gridLivingIndex.setAdapter(mIndexAdapter)
}
