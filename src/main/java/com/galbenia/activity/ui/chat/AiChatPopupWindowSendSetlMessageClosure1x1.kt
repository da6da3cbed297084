/*
 * Picks an id from the saved local city, using groupId when it is non-empty and cityId otherwise.
 * It builds a query with ChatUtils.fetchAiAnswers from that id, the question id, isaskai and the
 * window's pageType, c0 and c1. It then passes the query to window.startStreamRequest.
 */
package com.galbenia.activity.ui.chat

import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.base.App
import com.galbenia.activity.net.ChatUtils
import kotlinx.coroutines.CoroutineScope

class AiChatPopupWindowSendSetlMessageClosure1x1(
    private val questionid: Int,
    private val isaskai: Int,
    private val window: AiChatPopupWindow
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 调用 ChatUtils 中的 fetchAiAnswers 方法，传递问题 id、城市 id 和当前页面参数
        val cityInfo = PreferenceUtil.getLocalCity(App.getContext())
        val groupId = cityInfo.groupId
        // An empty groupId makes the request use the city's own id.
        val id = if (groupId.length == 0) {
            cityInfo.cityId
        } else {
            groupId
        }
        val query = ChatUtils.fetchAiAnswers(
            questionid,
            id,
            isaskai,
            window.pageType,
            window.c0,
            window.c1
        )
        window.startStreamRequest(query)
    }
}
