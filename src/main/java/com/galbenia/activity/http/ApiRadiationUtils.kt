/*
 * Wraps two radiation endpoints as one-off BaseV2Api subclasses. Each adds its arguments to the
 * base request parameters, parses the response body into beans, attaches the caller's callback and
 * then calls execute. Nuclear_Detail maps the whole JSON onto one bean, while Nuclear_Map returns
 * a list only when the status field S is 1.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.RadiationBean
import com.galbenia.activity.bean.RadiationDetailsBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object ApiRadiationUtils {

    fun Nuclear_Detail(id: Int, monitorId: Int, datetime: String, callback: BaseV2Api.INetCallback<RadiationDetailsBean>) {
        val api = object: BaseV2Api<RadiationDetailsBean>("Nuclear_Detail") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                // The map from the base class is reused so its own parameters stay and the
                // endpoint keys follow them; the !! throws if the base returns null.
                val requestParams = super.getRequestParams()!!
                requestParams["id"] = id.toString()
                requestParams["monitorId"] = monitorId.toString()
                requestParams["datetime"] = datetime
                return requestParams
            }

            override fun parseData(json: String): RadiationDetailsBean? {
                return gson.fromJson(json, RadiationDetailsBean::class.java)
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    fun Nuclear_Map(type: Int, spaceId: String, plantId: Int, monitorName: String, countryId: Int, lat_leftdown: Double, lng_leftdown: Double, lat_rightup: Double, lng_rightup: Double, callback: BaseV2Api.INetCallback<List<RadiationBean>>) {
        val api = object: BaseV2Api<List<RadiationBean>>("Nuclear_Map") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val requestParams = super.getRequestParams()!!
                requestParams["type"] = type.toString()
                requestParams["spaceId"] = spaceId
                requestParams["plantId"] = plantId.toString()
                requestParams["monitorName"] = monitorName
                requestParams["countryId"] = countryId.toString()
                // Double.toString gives plain text like "39.9", but 0.0001 becomes "1.0E-4".
                requestParams["lat_leftdown"] = lat_leftdown.toString()
                requestParams["lng_leftdown"] = lng_leftdown.toString()
                requestParams["lat_rightup"] = lat_rightup.toString()
                requestParams["lng_rightup"] = lng_rightup.toString()
                return requestParams
            }

            override fun parseData(json: String): List<RadiationBean>? {
                val jsonObj = JSONObject(json)
                // optInt yields 0 when S is missing or not numeric, so such responses fall through
                // to null.
                if (jsonObj.optInt("S")==1){
                    val list = jsonObj.optJSONArray("List")
                    if (list != null) {
                        // The anonymous TypeToken keeps the element type, so Gson builds
                        // RadiationBean objects; an empty array gives an empty list.
                        return gson.fromJson(list.toString(), object: TypeToken<List<RadiationBean>>(){}.type)
                    }
                }
                return null
            }
        }
        api.setCallback(callback)
        api.execute()

    }

}
