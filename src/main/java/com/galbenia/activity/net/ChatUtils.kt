/*
 * Makes four AI chat requests. Two go through postJson and are read by hand, and two are Drake Net
 * posts converted straight to beans. Network or parse errors are thrown to the caller, while an
 * answer with a failed status becomes an empty or null result.
 */
package com.galbenia.activity.net

import com.drake.net.Post
import com.galbenia.activity.bean.ChatAiQuestion
import com.galbenia.activity.bean.ChatQuestion
import com.galbenia.activity.bean.DomainBean
import kotlinx.coroutines.coroutineScope

/**
 * Server calls of the AI chat: the key and model addresses for the streaming client, the
 * suggested questions and the prompt built for a chosen question.
 */
object ChatUtils {

    /** The AI service key ("Key"), "" when the server gives none. */
    suspend fun fetchAiKey(): String = postJson("/AI_Key") {}.let { if (it.optString("S") == "1") it.optString("Key") else "" }

    /** The company line and the chat models to choose from (name, url, reasoning url); null unless "S" is 1. */
    suspend fun fetchAiDomainName(): DomainBean? =
        postJson("/GetAiDomainName") {}.takeIf { it.optInt("S") == 1 }?.let { gson.fromJson(it.toString(), DomainBean::class.java) }

    /** Suggested questions for the page the chat was opened from. */
    suspend fun fetchAiQuestions(pageType: Int, cityId: String, c0: String, c1: String): ChatAiQuestion = coroutineScope {
        // The page type, city and c0 and c1 are sent unchanged.
        Post<ChatAiQuestion>("/GetAiQuestions") {
            param("pagetype", pageType)
            param("cityid", cityId)
            param("c0", c0)
            param("c1", c1)
        }.await()
    }

    /** The prompt ("Query") the server builds for a suggested question, sent on to the model. */
    suspend fun fetchAiAnswers(questionId: Int, cityId: String, isAskAi: Int, pageType: Int, c0: String, c1: String): String =
        postJson("/GetAiAnswers") {
            // The status is not checked here, so an answer without "Query" gives "".
            param("questionid", questionId)
            param("cityid", cityId)
            param("isaskai", isAskAi)
            param("pagetype", pageType)
            param("c0", c0)
            param("c1", c1)
        }.optString("Query")

    /** The questions offered on the chat screen. */
    suspend fun fetchChatQuestions(): ChatQuestion = coroutineScope { Post<ChatQuestion>("/GetChatQuestions").await() }
}
