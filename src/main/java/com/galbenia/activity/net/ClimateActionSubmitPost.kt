/*
 * Sends the climate action submit POST and returns its body converted to a String, using the same
 * request pipeline as the ranking helper.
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

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.postClimateActionSubmit(
    url: String,
    body: Any?,
    noinline init: (BodyRequest.() -> Unit)?,
): String {
    // Throws a CancellationException if the receiver scope is no longer active, before any request
    // object is built.
    ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    // setGroup receives the scope's CoroutineExceptionHandler, or null when the context has none.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(body)
    // init runs before the global interceptor, so the interceptor sees, and can change, the final
    // parameter set.
    init?.invoke(request)

    // 全局请求拦截器
    NetConfig.requestInterceptor?.interceptor(request)

    // 声明响应类型
    request.okHttpRequest.setKType(typeOf<String>())

    // —— 执行请求 ——
    val convert = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return convert.request.converter()
            .onConvert<String>(typeOf<String>().javaType, convert) as String
    } catch (e: CancellationException) { throw e }
    catch (e: NetException) { throw e }
    catch (e: Throwable) { throw ConvertException(convert, "An unexpected error occurred in the converter", e) }
}
