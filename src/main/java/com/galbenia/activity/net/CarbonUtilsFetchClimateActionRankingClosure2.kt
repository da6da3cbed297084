/*
 * Fetches one page of the climate action user ranking. The closure posts userid, pageindex and
 * type through postClimateActionRanking on an IO coroutine and awaits the raw response string. It
 * then parses that string with org.json and turns the L_Mine and L arrays into two lists of
 * MyItemData, wrapped in a ClimateRank. A response whose S field is not 1 yields null instead of a
 * ranking.
 */
package com.galbenia.activity.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.galbenia.activity.bean.ClimateRank
import com.galbenia.activity.bean.MyItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

/*
    气候行动用户排行榜
    方式：POST /ClimateActionUserPaiHangBang
    参数：
    userid
    pageindex
    type
    返回：JSON 对象（S、L_Mine、L）
*/

// 内部：填充请求参数
private fun BodyRequest.addRankParams(userId: String, pageIndex: Int, type: Int) {
    // All three values are sent as string form parameters, so pageIndex 2 and type 1 give
    // pageindex=2 and type=1.
    param("userid", userId)
    param("pageindex", pageIndex.toString())
    param("type", type.toString())
}

/**
 * 请求排行榜数据
 * @param userId 用户 ID
 * @param pageIndex 页码
 * @param type 榜单类型
 * @return 解析后的排行榜数据，S 不为 1 时返回 null
 */
internal class CarbonUtilsFetchClimateActionRankingClosure2(
    private val userId: String,
    private val pageIndex: Int,
    private val type: Int,
) : suspend (CoroutineScope) -> ClimateRank? {

    override suspend fun invoke(scope: CoroutineScope): ClimateRank? {
        // The SupervisorJob replaces the scope's job as parent, so a failed request surfaces at
        // await instead of cancelling the caller's scope.
        val response = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            postClimateActionRanking(
                url = "/ClimateActionUserPaiHangBang",
                body = null,
                init = { addRankParams(userId, pageIndex, type) },
            )
        }).await()
        // JSONObject throws if the response is not a JSON object. optInt gives 0 when S is missing
        // or not numeric, so that case also ends in null.
        val json = JSONObject(response)
        if (json.optInt("S") == 1) {
            val myList = mutableListOf<MyItemData>()
            // A missing array leaves the list empty, and every field is read with optString, so an
            // absent key becomes an empty string.
            json.optJSONArray("L_Mine")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val obj = arr.optJSONObject(i)
                    myList.add(MyItemData(
                        obj.optString("Id"),
                        obj.optString("Name"),
                        obj.optString("Img"),
                        obj.optString("Total"),
                        obj.optString("Unit"),
                        obj.optString("Count"),
                        obj.optString("Rank"),
                    ))
                }
            }
            val list = mutableListOf<MyItemData>()
            json.optJSONArray("L")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val obj = arr.optJSONObject(i)
                    list.add(MyItemData(
                        obj.optString("Id"),
                        obj.optString("Name"),
                        obj.optString("Img"),
                        obj.optString("Total"),
                        obj.optString("Unit"),
                        obj.optString("Count"),
                        obj.optString("Rank"),
                    ))
                }
            }
            return ClimateRank(myList, list)
        }
        return null
    }
}
