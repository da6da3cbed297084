/*
 * Runs one POST request on the calling thread and converts the response to String with the
 * converter attached to the request. It builds a BodyRequest from the path, tag and optional
 * block, applies the global interceptor if one is set, then executes and converts.
 */
package com.galbenia.activity.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

/**
 * 同步执行一次 POST 请求，并用请求所带的转换器把响应转为 String。
 */
@Suppress("ThrowsCount", "TooGenericExceptionCaught")
class CarbonUtilsFetchClimateActionInvokeSuspendInlinedPostDefaultClosure2x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> String {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): String {
        // Throws if the scope is already cancelled, so no request is built or sent.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The block runs after path, method, group and tag are set, so it can override them, and
        // before the interceptor, which sees its changes.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Records String as the target type for the converter.
        request.okHttpRequest.setKType(typeOf<String>())
        val okHttpRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        // Cancellation and NetException pass through unchanged; any other converter failure is
        // wrapped in ConvertException carrying the response.
        try {
            return response.request.converter.onConvert<String>(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
