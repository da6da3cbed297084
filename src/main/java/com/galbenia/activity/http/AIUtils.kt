/*
 * Requests the AI key by building a one-off BaseV2Api whose parser pulls the key out of the reply;
 * the result is then handed to the caller's callback.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.http.api.BaseV2Api
import org.json.JSONObject

object AIUtils {
    // 接口 地址：　/AI_Key
    fun aiKey(callback: BaseV2Api.INetCallback<String>) {
        var api = object : BaseV2Api<String>("/AI_Key") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val para = super.getRequestParams()!!
                return para
            }

            override fun parseData(json: String): String {
                var result = ""
                var jsonO = JSONObject(json)
                var s = jsonO.optString("S")
                // The key is read only when S is "1"; any other status, or a missing Key field,
                // yields an empty string.
                if (s == "1") {
                    result = jsonO.optString("Key")
                }
                return result
            }
        }
        api.setCallback(callback)
        api.execute()
    }

}
