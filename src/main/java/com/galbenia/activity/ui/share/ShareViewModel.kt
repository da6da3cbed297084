/*
 * Wraps the share wall's HTTP POST endpoints for following or unfollowing users and for looking up
 * cities, labels and hot users. Each response body is fetched as a string and decoded with the
 * shared json instance. Cities and hot users come back as rows of strings, and DataMapper turns
 * each row into a bean. The follow, unfollow, city and user calls are suspend functions that
 * return their result to the caller. The label call is not suspending; it publishes its outcome
 * only through uiState.
 */
package com.galbenia.activity.ui.share

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.drake.net.utils.scopeNetLife
import com.drake.net.Post
import com.galbenia.activity.bean.HotCity
import com.galbenia.activity.bean.HotUser
import com.galbenia.activity.net.BaseResponse
import com.galbenia.activity.net.DataMapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class ShareViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Lenient parsing that ignores unknown keys and coerces invalid values, so extra or loosely
     * typed server fields don't fail decoding.
     */
    val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = true
    }

    private val _uiState = MutableStateFlow(UserUiState())
    val uiState: StateFlow<UserUiState> = _uiState.asStateFlow()

    /**
     * Returns the decoded envelope unchanged, so the caller must inspect its code and data itself.
     */
    suspend fun fetchAddFollow(userId: String, otherUserId: String): BaseResponse<String> = coroutineScope {
        val body = Post<String>("/UserCenter_AddUsers") {
            param("userid", userId)
            param("otheruserid", otherUserId)
        }.await()

        json.decodeFromString(BaseResponse.serializer(String.serializer()), body)
    }

    suspend fun fetchHotCity(keyword: String, isHot: Int): List<HotCity> = coroutineScope {
        val body = Post<String>("/GetCity_ForShareWall") {
            param("keyword", keyword)
            param("ishot", isHot)
        }.await()

        // data is decoded as a list of string lists, one inner list per city row.
        val response = json.decodeFromString(
            BaseResponse.serializer(
                ListSerializer(ListSerializer(String.serializer()))
            ),
            body
        )
        // A null data field yields an empty list rather than an error.
        response.data?.map {
            DataMapper.toHotCity(it)
        } ?: emptyList()
    }

    /**
     * Starts the request through scopeNetLife and returns at once; observers read loading, labels
     * or errors from uiState. Any thrown error is caught and its text is stored in errorMessage.
     */
    fun fetchHotLabel(tabId: String, parentId: String, isHot: Boolean) {
        scopeNetLife {
            val body = Post<String>("/GetShareWallType_V4") {
                param("tabid", tabId)
                param("parentId", parentId)
                param("ishot", if (isHot) "1" else "0")
            }.await()

            _uiState.update { it.copy(isLoading = true) }
            val response = json.decodeFromString(BaseResponse.serializer(ListSerializer(ListSerializer(String.serializer()))), body)
            // Only code "1" replaces labelModel; any other code keeps the old labels.
            if (response.code == "1") {
                val list = response.data?.map { DataMapper.toHotLabel(it) } ?: emptyList()
                _uiState.update { it.copy(isLoading = false, labelModel = list) }
            } else {
                _uiState.update { it.copy(isLoading = false, errorMessage = "") }
            }
        }.catch { error ->
            _uiState.update { it.copy(isLoading = false, errorMessage = "$error") }
        }
    }

    /**
     * Decoded the same way as fetchHotCity, but each row becomes a HotUser.
     */
    suspend fun fetchHotUser(userId: String, keyword: String): List<HotUser> = coroutineScope {
        val body = Post<String>("/GetShareWallHotUsers_V2") {
            param("userid", userId)
            param("keyword", keyword)
        }.await()

        val response = json.decodeFromString(
            BaseResponse.serializer(
                ListSerializer(ListSerializer(String.serializer()))
            ),
            body
        )
        response.data?.map {
            DataMapper.toHotUser(it)
        } ?: emptyList()
    }

    /**
     * Mirrors fetchAddFollow against the removal endpoint.
     */
    suspend fun fetchRemoveFollow(userId: String, otherUserId: String): BaseResponse<String> = coroutineScope {
        val body = Post<String>("/UserCenter_RemoveUsers") {
            param("userid", userId)
            param("otheruserid", otherUserId)
        }.await()

        json.decodeFromString(BaseResponse.serializer(String.serializer()), body)
    }
}
