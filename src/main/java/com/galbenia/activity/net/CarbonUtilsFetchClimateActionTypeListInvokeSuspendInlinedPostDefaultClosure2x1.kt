/*
 * Builds and runs a single POST with the Net library and returns the response converted to a
 * String, packaged as a suspend function object over a scope. It follows the same steps as the
 * inline post helpers: it checks that the scope is active, then applies the caller's init and
 * after that the global interceptor to the request. It then executes the call synchronously and
 * passes the response through the request's converter.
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

class CarbonUtilsFetchClimateActionTypeListInvokeSuspendInlinedPostDefaultClosure2x1(
    private val url: String,
    private val body: Any?,
    private val init: (BodyRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> String {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): String {
        scope.ensureActive()
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(body)
        init?.invoke(request)

        // 全局请求拦截器
        NetConfig.requestInterceptor?.interceptor(request)

        // 声明响应类型
        request.okHttpRequest.setKType(typeOf<String>())

        // —— 执行请求 ——
        val convert = request.okHttpClient.newCall(request.buildRequest()).execute()
        // Cancellation and NetException pass through as thrown, while any other converter failure
        // is wrapped in a ConvertException that carries the response.
        try {
            return convert.request.converter()
                .onConvert<String>(typeOf<String>().javaType, convert) as String
        } catch (e: CancellationException) { throw e }
        catch (e: NetException) { throw e }
        catch (e: Throwable) { throw ConvertException(convert, "An unexpected error occurred in the converter", e) }
    }
}
