/*
 * Sends a question to the "ChatGPT" endpoint through BaseV2Api and passes the Gson-parsed ChatBean
 * to the caller's callback. It adds the user, question and parent ids to the base request
 * parameters.
 */
package com.galbenia.activity.http

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.ChatBean

object ApiChatGptUtils {
    fun chatGPT(
        question: String,
        parentId: String,
        userId: String,
        callback: BaseV2Api.INetCallback<ChatBean>
    ) {

        val api: BaseV2Api<ChatBean> = object : BaseV2Api<ChatBean>("ChatGPT") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                // Starts from the base class's map so its parameters are kept, then adds the three
                // keys after them.
                val params = super.getRequestParams()
                params["userid"] = userId
                params["question"] = question
                params["parentid"] = parentId
                return params
            }

            override fun parseData(json: String): ChatBean {
                return gson.fromJson(json, ChatBean::class.java)
            }
        }
        // The callback is attached before execute() starts the request.
        api.setCallback(callback)
        api.execute()
    }
}
