/*
 * Wraps a set of score-shop and medal server calls, one function per call name. Most functions
 * build an anonymous BaseV2Api subclass in which getRequestParams extends the base parameter map
 * with the caller's arguments and parseData turns the response text into the callback's type. That
 * conversion is one of three kinds: a whole-object Gson parse, the raw string, or a list taken
 * from the "L" array when "S" equals "1". The generic argument ties the request object to its
 * INetCallback, so the two must agree at compile time. No state is kept between calls, since each
 * invocation creates and executes its own request object.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.BannerBean
import com.galbenia.activity.bean.ExchangeBean
import com.galbenia.activity.bean.ExchangeDetailsBean
import com.galbenia.activity.bean.Medal
import com.galbenia.activity.bean.MedalBean
import com.galbenia.activity.bean.MedalDetails
import com.galbenia.activity.bean.MedalListBean
import com.galbenia.activity.bean.MedalRecord
import com.galbenia.activity.bean.MedalResult
import com.galbenia.activity.bean.ScoreShopBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object ApiShopUtils {
    /**
     * 兑换勋章
     */
    fun DuiHuan_XunZhang_V1(
        userId: String,
        typeId: String,
        xunzhangid: String,
        callback: BaseV2Api.INetCallback<MedalResult>
    ) {
        // The anonymous subclass closes over userId, typeId and xunzhangid, so each call gets a
        // fresh request object bound to exactly those values.
        object : BaseV2Api<MedalResult>("DuiHuan_XunZhang_V1"){
            override fun getRequestParams(): LinkedHashMap<String, String> {
                // Starts from whatever the base supplies and adds to it. The !! throws
                // NullPointerException if the base returns null. LinkedHashMap keeps insertion
                // order, so the base entries come first, and a base key with the same name as
                // userid, typeid or xunzhangid would be overwritten.
                val param = super.getRequestParams()!!
                param["userid"] = userId
                param["typeid"] = typeId
                param["xunzhangid"] = xunzhangid
                return param
            }

            override fun parseData(json: String): MedalResult? {
                // No status check happens here; the whole response, whatever its status, is mapped
                // onto MedalResult.
                return gson.fromJson(json, MedalResult::class.java)
            }
        }.apply {
            // The callback is assigned inside apply, on the same object, so it is already set when
            // execute runs on the next step of the chain.
            this.callback = callback
        }.execute()
    }
    /**
     * 获取我兑换产品的详细信息
     */
    fun UserCenter_ScoreShop_DuiHuanDetail(
        id: String,
        userId: String,
        callback: BaseV2Api.INetCallback<ExchangeDetailsBean>
    ) {
        object : BaseV2Api<ExchangeDetailsBean>("UserCenter_ScoreShop_DuiHuanDetail") {
            override fun parseData(json: String): ExchangeDetailsBean? {
                return gson.fromJson(json, ExchangeDetailsBean::class.java)
            }

            /**
             * userid is put before id, which fixes their order after the base entries.
             */
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val param = super.getRequestParams()!!
                param["userid"] = userId
                param["id"] = id
                return param
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    /**
     * 获取我兑换产品的记录
     */
    fun UserCenter_ScoreShop_DuiHuanLists(
        userId: String,
        callback: BaseV2Api.INetCallback<List<ExchangeBean>>
    ) {
        object : BaseV2Api<List<ExchangeBean>>("UserCenter_ScoreShop_DuiHuanLists") {
            override fun parseData(json: String): List<ExchangeBean>? {
                // JSONObject throws JSONException for text that is not a JSON object, so a
                // malformed body never reaches the null returns below.
                val jsonObject = JSONObject(json)
                // optString turns a numeric status into text, so both "S":"1" and "S":1 pass. For
                // example, {"S":"1","L":[...]} yields the list, {"S":"0"} yields null, and
                // {"S":"1"} with no "L" also yields null.
                if (jsonObject.optString("S") == "1") {
                    val jsonArray = jsonObject.optJSONArray("L")
                    return if (jsonArray != null)
                        // The anonymous TypeToken subclass keeps the List<ExchangeBean> element
                        // type that erasure would otherwise drop, so Gson builds ExchangeBean
                        // objects rather than maps.
                        gson.fromJson(jsonArray.toString(), object : TypeToken<List<ExchangeBean>>() {}.type)
                    else
                        null
                }
                return null
            }

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val param = super.getRequestParams()!!
                param["userid"] = userId
                return param
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    /**
     * 兑换奖品
     */
    fun UserCenter_ScoreShop_DuiHuanProducts(
        userId: String,
        productId: String,
        addressId: String,
        callback: BaseV2Api.INetCallback<String>
    ) {
        object : BaseV2Api<String>("UserCenter_ScoreShop_DuiHuanProducts") {
            /**
             * The body is passed through untouched, so the caller receives the full response text,
             * including any status field, and must interpret it itself.
             */
            override fun parseData(json: String): String {
                return json
            }

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val param = super.getRequestParams()!!
                param["userid"] = userId
                param["productid"] = productId
                param["addressid"] = addressId
                return param
            }
        }.apply {
            this.callback = callback
        }.execute()
    }


    /**
     * 判断是否可以兑换奖品
     */
    fun UserCenter_ScoreShop_DuiHuanProducts_IsCan(
        userId: String,
        productId: String,
        callback: BaseV2Api.INetCallback<String>
    ) {
        object : BaseV2Api<String>("UserCenter_ScoreShop_DuiHuanProducts_IsCan") {
            /**
             * Same raw pass-through as the exchange call: whether the product can be exchanged is
             * left for the caller to read from the text.
             */
            override fun parseData(json: String): String {
                return json
            }

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val param = super.getRequestParams()!!
                param["userid"] = userId
                param["productid"] = productId
                return param
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    /**
     * 积分商城广告
     */
    fun UserCenter_ScoreShop_GuangGao(
        version: String,
        callback: BaseV2Api.INetCallback<List<BannerBean>>
    ) {
        object : BaseV2Api<List<BannerBean>>("UserCenter_ScoreShop_GuangGao") {
            override fun parseData(json: String): List<BannerBean>? {
                val jsonObject = JSONObject(json)
                // Same S/L extraction as the exchange-record list, here producing BannerBean
                // items; any other status gives null.
                if (jsonObject.optString("S") == "1") {
                    val jsonArray = jsonObject.optJSONArray("L")
                    return if (jsonArray != null)
                        gson.fromJson(jsonArray.toString(), object : TypeToken<List<BannerBean>>() {}.type)
                    else
                        null
                }
                return null
            }

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val param = super.getRequestParams()!!
                // version is the only parameter added here; it is sent as text exactly as given.
                param["version"] = version
                return param
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    /**
     * 积分商城商品列表
     */
    fun UserCenter_ScoreShop_Products(callback: BaseV2Api.INetCallback<ScoreShopBean>) {
        // There is no getRequestParams override, so only the base parameters go with this request.
        object : BaseV2Api<ScoreShopBean>("UserCenter_ScoreShop_Products") {
            override fun parseData(json: String): ScoreShopBean? {
                return gson.fromJson(json, ScoreShopBean::class.java)
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    /**
     * 我的勋章
     */
    fun UserCenter_ScoreShop_UserXunZhangList(
        userId: String,
        callback: BaseV2Api.INetCallback<List<MedalListBean>>
    ) {
        object : BaseV2Api<List<MedalListBean>>("UserCenter_ScoreShop_UserXunZhangList") {
            override fun parseData(json: String): List<MedalListBean>? {
                val jsonObject = JSONObject(json)
                if (jsonObject.optString("S") == "1") {
                    val jsonArray = jsonObject.optJSONArray("L")
                    return if (jsonArray != null)
                        // Same S/L pattern, producing MedalListBean items for the user's list.
                        gson.fromJson(jsonArray.toString(), object : TypeToken<List<MedalListBean>>() {}.type)
                    else
                        null
                }
                return null
            }

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val param = super.getRequestParams()!!
                param["userid"] = userId
                return param
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    /**
     * 获取勋章详情
     */
    fun UserCenter_ScoreShop_XunZhangDetail(
        userId: String,
        typeId: String,
        callback: BaseV2Api.INetCallback<List<MedalDetails>>
    ) {
        // The literal sent here differs from the function's own name, so a search by function name
        // will not find this call string.
        object : BaseV2Api<List<MedalDetails>>("UserCenter_ScoreShop_HuanXunZhang_Detail_V1") {
            override fun parseData(json: String): List<MedalDetails>? {
                val jsonObject = JSONObject(json)
                if (jsonObject.optString("S") == "1") {
                    val jsonArray = jsonObject.optJSONArray("L")
                    // A response with "S" equal to "1" but no "L" array gives null, not an empty
                    // list, so callers must handle both.
                    return if (jsonArray != null)
                        gson.fromJson(jsonArray.toString(), object : TypeToken<List<MedalDetails>>() {}.type)
                    else
                        null
                }
                return null
            }

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val param = super.getRequestParams()!!
                param["userid"] = userId
                param["typeid"] = typeId
                return param
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    /**
     * 换购勋章列表
     */
    fun UserCenter_ScoreShop_XunZhangList(
        userId: String,
        version: String,
        callback: BaseV2Api.INetCallback<Medal>
    ) {
        // The call string carries a _V1 suffix, and the whole response is parsed into one Medal
        // object rather than a list.
        object : BaseV2Api<Medal>("UserCenter_ScoreShop_XunZhangList_V1") {
            override fun parseData(json: String): Medal? {
                return gson.fromJson(json, Medal::class.java)
            }

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val param = super.getRequestParams()!!
                param["userid"] = userId
                param["version"] = version
                return param
            }
        }.apply {
            this.callback = callback
        }.execute()
    }


    /**
     * 获取勋章用户
     */
    fun UserCenter_ScoreShop_XunZhangUserList_V1(
        userId: String,
        callback: BaseV2Api.INetCallback<List<MedalBean>>
    ) {
        // A named class is built here instead of an anonymous one; it takes only userId, and the
        // callback is still set before execute, as elsewhere.
        ApiShopUtilsUserCenterScoreShopXunZhangUserListV1ApiClosure(userId).apply {
            this.callback = callback
        }.execute()
    }


    /**
     * 获取勋章用户记录
     */
    fun UserCenter_ScoreShop_XunZhangUserList_Year_V1(
        userId: String,
        callback: BaseV2Api.INetCallback<MedalRecord>
    ) {
        // Same pattern as the preceding function, with the callback typed for a single
        // MedalRecord.
        ApiShopUtilsUserCenterScoreShopXunZhangUserListYearV1ApiClosure(userId).apply {
            this.callback = callback
        }.execute()
    }
}
