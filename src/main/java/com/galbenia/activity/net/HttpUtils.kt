/*
 * Exposes a few server calls: checkVersion and fetchRule post to the Drake Net host inside
 * coroutineScope and suspend until the reply, while addScore starts the older AddScoreApi without
 * waiting for it. getVersion and sendRequest only forward to those two.
 */
package com.galbenia.activity.net

import com.bm.pollutionmap.http.api.AddScoreApi
import com.drake.net.Post
import com.galbenia.activity.bean.RuleBean
import com.galbenia.activity.config.AppConfig
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/**
 * Small server calls shared by several screens: the version check that switches store-review
 * mode, the score tasks and the rule page.
 */
object HttpUtils {

    /** The server's answer for this version and phone maker: [isCheck] is set while it is under store review. */
    class VersionCheck(val isCheck: Boolean)

    suspend fun checkVersion(version: String, manufacturer: String): VersionCheck = coroutineScope {
        val json = JSONObject(Post<String>("/ShangXianVersion") {
            param("type", "1")
            param("version", version)
            param("pingtai", manufacturer)
        }.await())
        /**
         * Only an "S" of "1" can set the flag, and then a missing "IsShenHe" counts as set too,
         * since only the exact string "0" clears it.
         */
        VersionCheck(json.optString("S") == "1" && json.optString("IsShenHe") != "0")
    }

    suspend fun getVersion(version: String, manufacturer: String): VersionCheck = checkVersion(version, manufacturer)

    /** Credits the signed-in user with the score of task [typeId]; nothing is sent when signed out. */
    fun addScore(typeId: String) {
        if (AppConfig.isLogin) AddScoreApi(AppConfig.userId, typeId, "").execute()
    }

    fun sendRequest(typeId: String) = addScore(typeId)

    /** The rule page [id]: title, image and the two lists of lines. */
    suspend fun fetchRule(id: String): RuleBean = coroutineScope {
        // RuleBean is decoded by the converter installed in NetConfig, the kotlinx.serialization
        // one set up at startup.
        Post<RuleBean>("/GetRule") {
            param("id", id)
        }.await()
    }
}
