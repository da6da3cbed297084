/*
 * Looks up a list of spaces by keyword. Each call builds a single-use BaseV2Api that adds the
 * keyword to the base request parameters and parses the reply into SpaceBean objects. The callback
 * is attached before execute is called.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.SpaceBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object ApiAddressUtils {

    // 接口 地址：　/BaoLu_DingZhi_ShiKuang_V2_SpaceList
    fun BaoLu_DingZhi_ShiKuang_V2_SpaceList(
        keyword: String,
        callback: BaseV2Api.INetCallback<List<SpaceBean>>
    ) {
        var api = object : BaseV2Api<List<SpaceBean>>("BaoLu_DingZhi_ShiKuang_V2_SpaceList") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val para = super.getRequestParams()!!
                para["keyword"] = keyword
                return para
            }

            override fun parseData(json: String): List<SpaceBean>? {
                var result: List<SpaceBean>? = null
                var jsonO = JSONObject(json)
                var s = jsonO.optString("S")
                // The result stays null unless S is "1" and LS is a JSON array; optJSONArray gives
                // null when LS is absent or is not an array.
                if (s == "1") {
                    var ls = jsonO.optJSONArray("LS")
                    if (ls != null) {
                        result = gson.fromJson(ls.toString(), object : TypeToken<List<SpaceBean>>() {}.type)
                    }
                }
                return result
            }
        }
        api.setCallback(callback)
        api.execute()
    }
}
