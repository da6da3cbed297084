/*
 * Holds three user-center requests. Each one is an anonymous BaseV2Api subclass bound to an
 * endpoint name, which adds its own fields in getRequestParams. parseData shapes the reply into
 * the type the caller's callback expects. Every method attaches the callback and then calls
 * execute.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.bean.UserInfo
import com.bm.pollutionmap.http.api.BaseV2Api

/**
 * 用户接口
 *
 */
object ApiUserUtils {

    /**
     *
     * 支付宝一键登陆，返回用户信息
     *
     */
    fun GetZhiFubaoUserInfo_Login(
        authCode: String,
        callback: BaseV2Api.INetCallback<UserInfo>
    ) {
        // The Alipay login sends the authorization code as zhifubaoCode, with Type fixed to "1".
        val api = object : BaseV2Api<UserInfo>("GetZhiFubaoUserInfo_Login") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["zhifubaoCode"] = authCode
                params["Type"] = "1"
                return params
            }

            override fun parseData(s: String?): UserInfo? {
                val resultMap = jsonToMap(s)
                // Login counts as successful only when "S" is "1"; any other status returns null.
                return if (resultMap["S"].toString() == "1") {
                    val userInfo = UserInfo()
                    // R, F, Type and xzlevel go through Integer.parseInt. If a key is missing,
                    // Kotlin's toString on null yields "null", so parseInt throws a
                    // NumberFormatException. Missing text fields are instead stored as the literal
                    // string "null".
                    userInfo.id = Integer.parseInt(resultMap["R"].toString())
                    userInfo.isNeedBind = resultMap["N"].toString()
                    userInfo.isLocked = Integer.parseInt(resultMap["F"].toString())
                    userInfo.userType = Integer.parseInt(resultMap["Type"].toString())
                    userInfo.companyId = resultMap["IndustryId"].toString()
                    userInfo.isneedphone = resultMap["isneedphone"].toString()
                    userInfo.sd = resultMap["sd"].toString()
                    userInfo.mk = resultMap["mk"].toString()

                    userInfo.usermiyao = resultMap["usermiyao"].toString()
                    userInfo.userLevel = Integer.parseInt(resultMap["xzlevel"].toString())
                    userInfo.weekMsg = resultMap["xzdaymsg"].toString()
                    userInfo.dayMsg = resultMap["xzhourmsg"].toString()
                    userInfo
                } else {
                    null
                }
            }
        }
        // The callback is attached before execute, so the request runs with the caller's handler
        // already in place.
        api.setCallback(callback)
        api.execute()
    }

    /**
     * 获取邀请码
     */
    fun UserCenter_GetYaoQingCode(userId: String, callback: BaseV2Api.INetCallback<String>) {
        val api = object : BaseV2Api<String>("UserCenter_GetYaoQingCode") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["userid"] = userId
                return params
            }


            // The raw reply body is passed back unchanged, and any status check is left to the
            // caller.
            override fun parseData(s: String?): String? {
                return s
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    /**
     *  UserCenter_ScoreShop_XunZhangUserList_Level
     */
    fun UserCenter_ScoreShop_XunZhangUserList_Level(
        userId: String,
        callback: BaseV2Api.INetCallback<String>
    ) {
        val api = object : BaseV2Api<String>("UserCenter_ScoreShop_XunZhangUserList_Level") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["userid"] = userId
                return params
            }
            // The level reply is likewise returned as the raw body, with no status check or
            // parsing.
            override fun parseData(json: String): String {
                return json
            }
        }
        api.setCallback(callback)
        api.execute()
    }



}
