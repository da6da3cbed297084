/*
 * Receives AQI history for StatisticsActivity. Type 2 stores the result as the day list and type 1
 * as the hour list. Each is then passed, with the same type and the activity's mIndexName, to the
 * history chart. Other types and failures do nothing.
 */
package com.galbenia.activity.ui.mine.blueservice

import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.http.api.BaseApi

//aqi回调
class StatisticsActivityGetAQIDetailByMidClosure3(
    private val type: Int,
    private val activity: StatisticsActivity
) : BaseApi.INetCallback<List<AirBean>> {

    override fun onFail(sign: String, msg: String) {

    }

    override fun onSuccess(sign: String, list: List<AirBean>) {
        // Type 2 holds daily data and type 1 holds hourly data.
        if (type == 2) {//日历史数据
            activity.dayList = list
            activity.mBinding.historyLayout.contentLayout.setHistoryData(
                list,
                2,
                activity.mIndexName
            )
        } else if (type == 1) {//小时历史数据
            activity.hourList = list
            activity.mBinding.historyLayout.contentLayout.setHistoryData(
                list,
                1,
                activity.mIndexName
            )
        }
    }
}
