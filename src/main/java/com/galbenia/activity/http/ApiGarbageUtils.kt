/*
 * Wraps server endpoints for garbage-sorting data: city details, user details, snapshot records,
 * brands, housing-estate areas and lists, and a map query. Each function builds a one-off
 * anonymous BaseV2Api subclass named by the endpoint string. It overrides getRequestParams to add
 * its own arguments, and parseData to turn the response text into the result type. It then sets
 * the caller's callback and calls execute. Simple responses go straight through the inherited
 * gson, while responses whose "L" list holds positional arrays are read by index with org.json or
 * jsonToMap. No state is kept between calls, because each call creates and runs its own request
 * object.
 */
package com.galbenia.activity.http

import android.text.TextUtils
import com.bm.pollutionmap.bean.VillageBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.BaseV2Api.INetCallback
import com.galbenia.activity.bean.BrandBean
import com.galbenia.activity.bean.CityBean
import com.galbenia.activity.bean.CityChat
import com.galbenia.activity.bean.CityUserInfo
import com.galbenia.activity.bean.HousingBean
import com.galbenia.activity.bean.SnapshotRecord
import com.galbenia.activity.bean.SnapshotRecordItem
import com.galbenia.activity.bean.VillageItem
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

object ApiGarbageUtils {

    fun Garbage_CityDetail(cityId: String,
                     callback: INetCallback<CityBean>) {
        object: BaseV2Api<CityBean>("Garbage_CityDetail") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                // The base parameters are fetched first and the endpoint keys are added to that
                // same map, so whatever the base class puts in is sent along with "cityid".
                val params = super.getRequestParams()
                params["cityid"] = cityId
                return params
            }

            /**
             * The whole response body is mapped onto CityBean; unlike the list endpoints further
             * down, no "S" status check happens here.
             */
            override fun parseData(data: String): CityBean {
                return gson.fromJson(data, CityBean::class.java)
            }


        }.run {
            // The callback is attached before execute so that it is already in place when the
            // request runs.
            setCallback(callback)
            execute()
        }
    }


    fun Garbage_CityDetail_Other(cityId: String,
                           callback: INetCallback<CityChat>) {
        // Same request shape as Garbage_CityDetail with the same "cityid" key, but a different
        // endpoint and a CityChat result.
        object: BaseV2Api<CityChat>("Garbage_CityDetail_Other") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()
                params["cityid"] = cityId
                return params
            }

            override fun parseData(data: String): CityChat {
                return gson.fromJson(data, CityChat::class.java)
            }


        }.run {
            setCallback(callback)
            execute()
        }
    }

    fun Garbage_CityDetail_UserDetail(userId: String,
                                 callback: INetCallback<CityUserInfo>) {
        // Keyed by "userid" rather than a city id.
        object: BaseV2Api<CityUserInfo>("Garbage_CityDetail_UserDetail") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()
                params["userid"] = userId
                return params
            }

            override fun parseData(data: String): CityUserInfo {
                return gson.fromJson(data, CityUserInfo::class.java)
            }


        }.run {
            setCallback(callback)
            execute()
        }
    }

    fun Garbage_List_UserCenter(userId: String,pageIndex : Int,startTime : String, endTime : String,
                                 callback: INetCallback<SnapshotRecord>) {
        // Paged, time-bounded record query; startTime and endTime are passed through as given,
        // without reformatting.
        object: BaseV2Api<SnapshotRecord>("Garbage_List_UserCenter") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()
                params["userid"] = userId
                // The page number is sent as decimal text, e.g. 2 becomes "2".
                params["pageindex"] = pageIndex.toString()
                params["start"] = startTime
                params["end"] = endTime
                return params
            }

            /**
             * Returns null unless the "S" field is exactly "1". gson fills the top-level fields of
             * the bean, and its data is then replaced by a list built by hand from the positional
             * arrays in "L".
             */
            override fun parseData(data: String): SnapshotRecord? {
                val jsonObject = JSONObject(data)
                val success =  jsonObject.optString("S")
                if(success == "1"){
                    val bean = gson.fromJson(data, SnapshotRecord::class.java)
                    // Each element of "L" is expected to be an array of at least 14 values read by
                    // position: 0 id, 1 useful, 2 grade, 3 v_case, 4 num, 5 labels, 6 userId, 7
                    // nickName, 8 photo flag, 9 thumbnail, 10 upload flag, 11 lat, 12 lng, 13
                    // time.
                    val jsonArray = jsonObject.optJSONArray("L")
                    var itemList = ArrayList<SnapshotRecordItem>()
                    var length  = jsonArray.length()
                    var jsonArrayItem : JSONArray
                    for(i in 0 until  length){
                        jsonArrayItem = jsonArray.optJSONArray(i)

                        // Each `as String` cast requires that element to be a JSON string; a
                        // number in one of these slots makes the cast throw and aborts parsing of
                        // the whole response.
                        var id:String = jsonArrayItem.get(0) as String
                        var useful:String =  jsonArrayItem[1] as String
                        var grade:String =  jsonArrayItem[2] as String
                        var v_case:String =  jsonArrayItem[3] as String
                        var num:String =  jsonArrayItem[4] as String

                        // 标签字段以 JSON 数组文本形式返回，需重新解析
                        val lable = JSONArray(jsonArrayItem[5].toString())
                        var lableList = ArrayList<String>()
                        val labLength = lable.length()
                        for (i in 0 until labLength){
                            lableList.add(lable.optString(i))
                        }
                        var userId:String =  jsonArrayItem[6] as String
                        var nickName:String =  jsonArrayItem[7] as String
                        // The flag is true only when the element equals the string "1"; a numeric
                        // 1, "0" or any other value gives false. The upload flag below follows the
                        // same rule.
                        var photo_flag:Boolean =  jsonArrayItem[8] == "1"
                        var thumphoto:String =  jsonArrayItem[9] as String
                        var upload:Boolean =  jsonArrayItem[10] == "1"
                        var lat:String =  jsonArrayItem[11] as String
                        var lng:String =  jsonArrayItem[12] as String
                        var time:String =  jsonArrayItem[13] as String

                        // The constructor takes the label list before num, which is the reverse of
                        // their order in the array (num at 4, labels at 5).
                        itemList.add(SnapshotRecordItem(id,useful,grade,v_case,lableList,num,
                                userId,nickName,photo_flag,thumphoto,upload,lat,lng,time))
                    }
                    // This overwrites whatever gson placed in data, so only the hand-built items
                    // reach the callback.
                    bean.data = itemList

                    return bean
                }
                return null
            }


        }.run {
            setCallback(callback)
            execute()
        }
    }

    /**
     * 品牌列表接口
     */
    fun Garbage_Map_BrandList(callback: INetCallback<List<BrandBean>?>) {
        // No endpoint-specific parameters, so getRequestParams is not overridden and only the base
        // parameters are sent.
        object: BaseV2Api<List<BrandBean>?>("Garbage_Map_BrandList") {

            /**
             * Returns null when "S" is not "1" or when "L" is missing or not an array; an empty
             * "L" gives an empty list.
             */
            override fun parseData(data: String): List<BrandBean>? {
                val jsonObject = JSONObject(data)
                val success =  jsonObject.optString("S")
                if(success == "1") {
                    val jsonArr = jsonObject.optJSONArray("L")
                    if (jsonArr != null) {
                        // The anonymous TypeToken subclass carries the full generic type, so gson
                        // builds BrandBean elements instead of untyped maps.
                        val data = gson.fromJson<List<BrandBean>>(jsonArr.toString(),
                                object : TypeToken<List<BrandBean>>() {}.type)
                        return data
                    }
                }
                return null
            }

        }.run {
            setCallback(callback)
            execute()
        }
    }

    /**
     * 小区区域查询
     */
    fun Garbage_XiaoQu_List_AreaList(cityId: String, callback: INetCallback<List<HousingBean?>?>) {
        // Same status check and "L" parsing as the brand list, scoped to one city by "cityid".
        object: BaseV2Api<List<HousingBean?>?>("Garbage_XiaoQu_List_AreaList") {

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()
                params["cityid"] = cityId
                return params
            }

            override fun parseData(data: String): List<HousingBean?>? {
                val jsonObject = JSONObject(data)
                val success =  jsonObject.optString("S")
                if(success == "1") {
                    val jsonArr = jsonObject.optJSONArray("L")
                    if (jsonArr != null) {
                        val data = gson.fromJson<List<HousingBean>>(jsonArr.toString(),
                                object : TypeToken<List<HousingBean>>() {}.type)
                        return data
                    }
                }
                return null
            }

        }.run {
            setCallback(callback)
            execute()
        }
    }

    /**
     * 区域内小区列表查询
     */
    fun Garbage_XiaoQu_List_AreaXiaoQuList(areaId: String, keyword : String, pageIndex : Int,
                                           callback: INetCallback<List<VillageItem>?>) {
        // Searches the estates in one area by keyword, one page at a time; parsing matches the
        // other list endpoints.
        object: BaseV2Api<List<VillageItem>?>("Garbage_XiaoQu_List_AreaXiaoQuList") {

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()
                params["areaid"] = areaId
                params["keyword"] = keyword
                params["pageindex"] = pageIndex.toString()

                return params
            }

            override fun parseData(data: String): List<VillageItem>? {
                val jsonObject = JSONObject(data)
                val success =  jsonObject.optString("S")
                if(success == "1") {
                    val jsonArr = jsonObject.optJSONArray("L")
                    if (jsonArr != null) {
                        val data = gson.fromJson<List<VillageItem>>(jsonArr.toString(),
                                object : TypeToken<List<VillageItem>>() {}.type)
                        return data
                    }
                }
                return null
            }

        }.run {
            setCallback(callback)
            execute()
        }
    }

    /**
     * 小区垃圾地图V3
     */
    fun GetGarbage_XiaoQu_Map(lat1: Double, lng1: Double, lat2: Double, lng2: Double,
                              cityid : String, areaid : String,
                              userId:String,level : Int, keyword : String,
                              brandId : Int, callback: INetCallback<VillageBean?>) {
        // The request goes to the V3 map endpoint, whatever the function name says.
        object: BaseV2Api<VillageBean>("Garbage_XiaoQu_Map_V3") {

            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()
                // The two points form the query box: lat1/lng1 is the lower-left corner and
                // lat2/lng2 the upper-right, each sent as Double text, e.g. 39.9 becomes "39.9".
                params["lat_leftdown"] = lat1.toString()
                params["lng_leftdown"] = lng1.toString()
                params["lat_rightup"] = lat2.toString()
                params["lng_rightup"] = lng2.toString()
                params["cityid"] = cityid
                params["areaid"] = areaid
                params["userid"] = userId
                // "isfl" is always sent as "0", whatever arguments are passed.
                params["isfl"] = "0"
                params["level"] = level.toString()
                params["keyword"] = keyword
                params["brandid"] = brandId.toString()

                return params
            }

            override fun parseData(data: String): VillageBean {
                // HC is read through string interpolation, so a missing key becomes the text
                // "null" rather than a null field.
                val map = jsonToMap(data)
                val villageBean = VillageBean()
                villageBean.hc = "${map["HC"]}"

                val list = mutableListOf<VillageBean.Item>()
                // "L" is cast to a list of string lists and read by position: 0 id, 1 name, 2 lat,
                // 3 lng, 4 num, 5 isfl, 6 v_case.
                val l = map["L"] as MutableList<List<String>>
                for (i in l) {
                    val item = VillageBean.Item()
                    // The id must be integer text, or toInt throws and the whole parse fails.
                    item.id = i[0].toInt()
                    item.name = i[1]
                    item.num = i[4]
                    item.isfl = i[5]
                    item.v_case = i[6]
                    val lat = i[2]
                    val lng = i[3]
                    // Estates with a blank coordinate are skipped, and the fields already set on
                    // this item are discarded with it.
                    if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) continue
                    if (lat.toDouble() <= 0 || lng.toDouble() <= 0) continue
                    item.lat = lat.toDouble()
                    item.lng = lng.toDouble()
                    list.add(item)
                }
                // The list holds only the kept items, so it can be shorter than "L".
                villageBean.list = list
                return villageBean
            }

        }.run {
            setCallback(callback)
            execute()
        }
    }


    /**
     * Sends a question with a parent id and user id, and hands back the raw response text.
     */
    fun garbageList(question: String, parentId: String, userId: String,
                     callback: INetCallback<String>) {

        object: BaseV2Api<String>("Garbage_List") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()
                params["userid"] = userId
                params["question"] = question
                params["parentid"] = parentId
                return params
            }

            /**
             * No parsing or status check; the callback receives the body exactly as received.
             */
            override fun parseData(data: String): String {
                return data
            }

        }.run {
            setCallback(callback)
            execute()
        }
    }

}
