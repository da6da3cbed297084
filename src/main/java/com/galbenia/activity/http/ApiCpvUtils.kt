/*
 * Wraps a set of named remote endpoints for a power-generation map layer, each as one function
 * that builds a one-off anonymous subclass of BaseV2Api keyed by an endpoint name. Functions that
 * need query arguments override getRequestParams to copy their arguments into the base parameter
 * map. Each function overrides parseData to turn the response text into the callback's type,
 * either directly with Gson or by reading an "S" status flag and an "L" payload. The request is
 * then wired to the caller's callback and executed.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.AnnualBean
import com.galbenia.activity.bean.CpvCaseBean
import com.galbenia.activity.bean.CpvInfoBean
import com.galbenia.activity.bean.OverlayBean
import com.galbenia.activity.bean.QuarterBean
import com.galbenia.activity.bean.SdgBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object ApiCpvUtils {
    /**
     * 环境要素分发电量专题图例图片【返回OverlayBean】
     */
    fun MapPower_BaseImg_V1(callback: BaseV2Api.INetCallback<OverlayBean>) {
        // The whole response body is mapped onto OverlayBean by Gson, with no status check, so a
        // failure payload still yields a bean with whatever fields matched.
        val api = object : BaseV2Api<OverlayBean>("MapPower_BaseImg_V1") {
            override fun parseData(json: String): OverlayBean? {
                return gson.fromJson(json, OverlayBean::class.java)
            }
        }
        // The callback is attached before execute so the result has a receiver; the same order is
        // kept in every function below.
        api.setCallback(callback)
        api.execute()
    }

    /**
     * 环境要素分发电量-季度累计电量信息窗【返回QuarterBean】
     */
    fun MapPower_Tagets_JiDuLeiJi_InfoWindow_V1(
        cityName: String, provinceName: String, year: String, quarter: String,
        callback: BaseV2Api.INetCallback<QuarterBean>
    ) {
        val api = object : BaseV2Api<QuarterBean>("MapPower_Tagets_JiDuLeiJi_InfoWindow_V1") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                // The base map is extended rather than replaced so any parameters BaseV2Api adds
                // are still sent; the !! throws if the base returns null, and a key set here
                // overwrites a base entry of the same name.
                val params = super.getRequestParams()!!
                params["city"] = cityName
                params["province"] = provinceName
                params["year"] = year
                params["quarter"] = quarter
                return params
            }

            override fun parseData(json: String): QuarterBean? {
                return gson.fromJson(json, QuarterBean::class.java)
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    /**
     * 环境要素分发电量标注点信息窗【返回CpvInfoBean】
     */
    fun MapPower_Tagets_MapPoints_InfoWindow_V1(
        id: String,
        typeId: String,
        callback: BaseV2Api.INetCallback<CpvInfoBean>
    ) {
        val api = object : BaseV2Api<CpvInfoBean>("MapPower_Tagets_MapPoints_InfoWindow_V2") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["id"] = id
                params["typeid"] = typeId
                return params
            }

            override fun parseData(json: String): CpvInfoBean? {
                return gson.fromJson(json, CpvInfoBean::class.java)
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    /**
     * 环境要素分发电量标注点数据【返回CpvCaseBean列表】
     */
    fun MapPower_Tagets_MapPoints_V1(
        cityId: String,
        lat1: Double, lng1: Double,
        lat2: Double, lng2: Double,
        targetId: String, keyword: String,
        callback: BaseV2Api.INetCallback<List<CpvCaseBean>>
    ) {
        val api = object :
            BaseV2Api<List<CpvCaseBean>>("MapPower_Tagets_MapPoints_V1") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["cityid"] = cityId
                // lat1/lng1 are sent as the lower-left corner and lat2/lng2 as the upper-right
                // corner of the query box, each via Double.toString, e.g. 31.2 becomes "31.2".
                params["lat_leftdown"] = lat1.toString()
                params["lng_leftdown"] = lng1.toString()
                params["lat_rightup"] = lat2.toString()
                params["lng_rightup"] = lng2.toString()
                params["targetid"] = targetId
                params["keyword"] = keyword
                return params
            }

            override fun parseData(json: String): List<CpvCaseBean>? {
                val map = this.jsonToMap(json)
                // Comparing the string form accepts a status of "1" whether the map holds it as
                // text or as a number whose toString is "1"; any other value, or a missing key
                // ("null"), falls through to return null.
                if (map["S"].toString() == "1") {
                    val list: MutableList<CpvCaseBean> = ArrayList()
                    // 每行依次为: id, 标题, 纬度, 经度, 类型
                    val rows = map["L"] as List<List<String>>
                    var i = 0
                    while (i < rows.size) {
                        val row: List<String> = rows.get(i)
                        val bean = CpvCaseBean()
                        // Fields are taken by position, e.g. ["7","A","31.2","121.5","2"] gives id
                        // "7", lat 31.2, lng 121.5, type "2"; a row shorter than five entries
                        // throws.
                        bean.id = row.get(0)
                        bean.title = row.get(1)
                        bean.lat = row.get(2).toDouble()
                        bean.lng = row.get(3).toDouble()
                        bean.type = row.get(4)
                        list.add(bean)
                        i++
                    }
                    return list
                }
                // Null is the result whenever the status check fails.
                return null
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    /**
     * 环境要素分发电量-年度发电量遥感图信息窗【返回AnnualBean】
     */
    fun MapPower_Tagets_NianDuFaDianLiang_InfoWindow_V1(
        configId: String,
        year: String, countryName: String,
        lat: Double, lng: Double, callback: BaseV2Api.INetCallback<AnnualBean>
    ) {
        val api = object :
            BaseV2Api<AnnualBean>("MapPower_Tagets_NianDuFaDianLiang_InfoWindow_V1") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["configid"] = configId
                params["year"] = year
                params["countryname"] = countryName
                params["lat"] = lat.toString()
                params["lng"] = lng.toString()
                return params
            }

            override fun parseData(json: String): AnnualBean? {
                return gson.fromJson(json, AnnualBean::class.java)
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    /**
     * 环境要素标注点目标【返回SdgBean列表】
     */
    fun MapPower_Tagets_V1(callback: BaseV2Api.INetCallback<List<SdgBean>>) {
        val api =
            object : BaseV2Api<List<SdgBean>>("MapPower_Tagets_V1") {
                override fun parseData(json: String): List<SdgBean>? {
                    val jsonObject = JSONObject(json)
                    // optInt yields 0 when "S" is missing or not numeric, and coerces a numeric
                    // string such as "1" to 1.
                    if (jsonObject.optInt("S") == 1) {
                        val array = jsonObject.optJSONArray("L")
                        // optJSONArray is null when "L" is absent or not an array, which also
                        // leads to the null result.
                        if (array != null) {
                            // The TypeToken subclass carries the full List<SdgBean> type that
                            // erasure would otherwise lose, so Gson builds SdgBean elements.
                            return gson.fromJson<List<SdgBean>>(
                                array.toString(),
                                object :
                                    TypeToken<List<SdgBean>>() {
                                }.type
                            )
                        }
                    }
                    return null
                }
            }
        api.setCallback(callback)
        api.execute()
    }
}
