/*
 * Fetches a user's yearly medal record by adding the user id to the base parameters. Gson then
 * maps the whole reply body onto MedalRecord, and no status check happens here.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.MedalRecord

/**
 *
 * UserCenter_ScoreShop_XunZhangUserList_Year_V1
 *
 */
class ApiShopUtilsUserCenterScoreShopXunZhangUserListYearV1ApiClosure constructor(private val userId: String) :
    BaseV2Api<MedalRecord>("UserCenter_ScoreShop_XunZhangUserList_Year_V1") {
    override fun getRequestParams(): LinkedHashMap<String, String> {
        val params = super.getRequestParams()!!
        params["userid"] = userId
        return params
    }


    override fun parseData(json: String): MedalRecord? {
        return gson.fromJson(json, MedalRecord::class.java)
    }
}
