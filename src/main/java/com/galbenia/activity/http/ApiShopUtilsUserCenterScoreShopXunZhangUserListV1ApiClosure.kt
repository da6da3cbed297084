/*
 * Fetches one user's medal list by adding the user id to the base request parameters. The reply
 * counts only when its "S" field is "1". In that case Gson turns the "L" array into a list of
 * MedalBean. Any other status, or a missing "L" array, gives null.
 */
package com.galbenia.activity.http

import android.util.Log
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.MedalBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 *
 * UserCenter_ScoreShop_XunZhangUserList_V1
 *
 */
class ApiShopUtilsUserCenterScoreShopXunZhangUserListV1ApiClosure constructor(private val userId: String) :
    BaseV2Api<List<MedalBean>>("UserCenter_ScoreShop_XunZhangUserList_V1") {
    override fun getRequestParams(): LinkedHashMap<String, String> {
        // The `!!` throws a NullPointerException if the base class returns no map.
        val params = super.getRequestParams()!!
        params["userid"] = userId
        return params
    }


    override fun parseData(json: String): List<MedalBean>? {
        Log.i("log_data","parseData: ${json}")
        val jsonObject = JSONObject(json)
        return if (jsonObject.optString("S") == "1") {
            val jsonArray = jsonObject.optJSONArray("L")
            // When "L" is absent, let is skipped and the if branch evaluates to null.
            jsonArray?.let {
                return gson.fromJson<List<MedalBean>>(
                    it.toString(),
                    object : TypeToken<List<MedalBean?>?>() {}.type
                )
            }
        } else {
            null
        }
    }
}
