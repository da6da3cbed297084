/*
 * Sends the ranking POST. It checks that the receiver scope is still active, builds a BodyRequest
 * for url and lets init add parameters. It then runs the global request interceptor, executes the
 * call synchronously and converts the response to a String.
 */
package com.galbenia.activity.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// 气候行动排行榜 —— POST 请求辅助
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.postClimateActionRanking(
    url: String,
    body: Any?,
    noinline init: (BodyRequest.() -> Unit)?,
): String {
    ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    // body is only attached as the request tag and not sent as content, so the form parameters
    // must come from init.
    request.tag(body)
    init?.invoke(request)

    // 全局请求拦截器
    NetConfig.requestInterceptor?.interceptor(request)

    // 声明响应类型
    request.okHttpRequest.setKType(typeOf<String>())

    // —— 执行请求 ——
    val convert = request.okHttpClient.newCall(request.buildRequest()).execute()
    // execute() has already blocked the current thread by this point, so callers run this helper
    // on Dispatchers.IO. Converter errors other than cancellation or NetException become a
    // ConvertException.
    try {
        return convert.request.converter()
            .onConvert<String>(typeOf<String>().javaType, convert) as String
    } catch (e: CancellationException) { throw e }
    catch (e: NetException) { throw e }
    catch (e: Throwable) { throw ConvertException(convert, "An unexpected error occurred in the converter", e) }
}
