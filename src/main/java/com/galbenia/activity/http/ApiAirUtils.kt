/*
 * Fetches one page of AirVideoBean records for a type and a time range. The request object fills
 * in the query parameters, and parseData unpacks the L array of the reply. The parsed list, or
 * null, goes to the caller's callback.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.AirVideoBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object ApiAirUtils {
    // 接口 地址：　/AirShiPinList
    fun AirShiPinList(
        type: Int,
        startTime: String,
        endTime: String,
        pageIndex: Int,
        callback: BaseV2Api.INetCallback<List<AirVideoBean>>
    ) {
        var api = object : BaseV2Api<List<AirVideoBean>>("AirShiPinList") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val para = super.getRequestParams()!!
                para["type"] = type.toString()
                para["start"] = startTime
                para["end"] = endTime
                para["PageIndex"] = pageIndex.toString()
                // The page size is fixed at 20 here, so callers only choose pageIndex.
                para["pageSize"] = 20.toString()
                return para
            }

            override fun parseData(json: String): List<AirVideoBean>? {
                var result: List<AirVideoBean>? = null
                var jsonO = JSONObject(json)
                // optInt accepts S sent either as the number 1 or as the string "1". It gives 0
                // when S is missing, which leaves the result null.
                var s = jsonO.optInt("S")
                if (s == 1) {
                    val array = jsonO.optJSONArray("L")
                    if (array != null) {
                        result = gson.fromJson(
                            array.toString(),
                            object : TypeToken<List<AirVideoBean>>() {}.type
                        )
                    }
                }
                return result
            }
        }
        api.setCallback(callback)
        api.execute()
    }

}
