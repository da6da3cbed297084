/*
 * Wraps four carbon and climate-action endpoints. Each one is a function that builds a single-use
 * BaseV2Api subclass, fills in its request parameters from the arguments, attaches the caller's
 * callback and then calls execute. Parsing differs per endpoint. The ranking reply is mapped whole
 * onto CarbonRankBean, and the statistics reply is passed through as the raw string. The news and
 * history replies are unpacked from the L array only when S is "1". No state is kept in the object
 * between calls.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.CarbonNews
import com.galbenia.activity.bean.CarbonRankBean
import com.galbenia.activity.bean.ClimateAction
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object ApiCarbonUtils {

    // 接口 地址：　/CarbonBangDan_User
    fun CarbonBangDan_User(
        pageIndex: Int,
        typeId: String,
        callback: BaseV2Api.INetCallback<CarbonRankBean>
    ) {
        var api = object : BaseV2Api<CarbonRankBean>("CarbonBangDan_User") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val para = super.getRequestParams()!!
                para["PageIndex"] = pageIndex.toString()
                // Ranking requests ask for 20 entries per page. The keys PageIndex and typeid are
                // sent with exactly this casing.
                para["pageSize"] = 20.toString()
                para["typeid"] = typeId
                return para
            }

            override fun parseData(json: String): CarbonRankBean? {
                // Unlike the list endpoints, there is no S check here. Gson maps whichever reply
                // fields match CarbonRankBean, whatever the status.
                return gson.fromJson(json, CarbonRankBean::class.java)
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    // 接口 地址：　/Carbon_NewsList
    fun Carbon_NewsList(
        classId: Int,
        typeId: Int,
        hejiid: Int,
        keyword: String,
        pageIndex: Int,
        callback: BaseV2Api.INetCallback<List<CarbonNews>>
    ) {
        var api = object : BaseV2Api<List<CarbonNews>>("Carbon_NewsList") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val para = super.getRequestParams()!!
                para["classId"] = classId.toString()
                para["typeId"] = typeId.toString()
                para["hejiid"] = hejiid.toString()
                para["keyword"] = keyword
                para["PageIndex"] = pageIndex.toString()
                para["pageSize"] = 20.toString()
                return para
            }

            override fun parseData(json: String): List<CarbonNews>? {
                var result: List<CarbonNews>? = null
                var jsonO = JSONObject(json)
                var s = jsonO.optString("S")
                // A missing S, or any value other than "1", returns null rather than an empty
                // list. optString turns a numeric 1 into "1", so both forms pass.
                if (s == "1") {
                    val array = jsonO.optJSONArray("L")
                    if (array != null) {
                        result = gson.fromJson(
                            array.toString(),
                            object : TypeToken<List<CarbonNews>>() {}.type
                        )
                    }
                }
                return result
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    // 接口 地址：　/ClimateActionUserTongJi
    fun ClimateActionUserTongJi(
        userId: String,
        type: Int,
        ranking: Int,
        startTime: String,
        endTime: String,
        callback: BaseV2Api.INetCallback<String>
    ) {
        var api = object : BaseV2Api<String>("/ClimateActionUserTongJi") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val para = super.getRequestParams()!!
                para["userid"] = userId
                // The int arguments are sent as decimal strings, with type sent as zhouqitype and
                // ranking as isfrombangdang; for example, ranking 1 becomes "1".
                para["zhouqitype"] = type.toString()
                para["isfrombangdang"] = ranking.toString()
                para["start"] = startTime
                para["end"] = endTime
                return para
            }

            override fun parseData(json: String): String {
                // The reply is returned unparsed, so the caller has to read S and any other fields
                // itself.
                return json
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    // 接口 地址：　/ClimateActionUserHistory
    fun climateActionUserHistory(
        userId: String,
        pageIndex: Int,
        callback: BaseV2Api.INetCallback<List<ClimateAction>>
    ) {
        var api = object : BaseV2Api<List<ClimateAction>>("/ClimateActionUserHistory") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val para = super.getRequestParams()!!
                para["userid"] = userId
                // Only pageindex, in lowercase, is sent here. Unlike the other paged calls, no
                // pageSize parameter is added.
                para["pageindex"] = pageIndex.toString()
                return para
            }

            override fun parseData(json: String): List<ClimateAction>? {
                var result: List<ClimateAction>? = null
                var jsonO = JSONObject(json)
                var s = jsonO.optString("S")
                // History entries are taken from L only when S is "1"; otherwise parseData returns
                // null.
                if (s == "1") {
                    val array = jsonO.optJSONArray("L")
                    if (array != null) {
                        result = gson.fromJson(
                            array.toString(),
                            object : TypeToken<List<ClimateAction>>() {}.type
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
