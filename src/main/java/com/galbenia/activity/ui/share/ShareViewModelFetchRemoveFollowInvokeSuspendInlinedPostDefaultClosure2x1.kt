/*
 * Issues a POST to the captured url with body attached as a request tag, and returns the response
 * as a String produced by the request's converter. The scope is used only for its cancellation
 * state and its optional CoroutineExceptionHandler. The network call itself blocks rather than
 * suspends.
 */
package com.galbenia.activity.ui.share

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * A new BodyRequest is built on each invoke, so one instance can be called repeatedly with the
 * same url, body and block.
 */
class ShareViewModelFetchRemoveFollowInvokeSuspendInlinedPostDefaultClosure2x1(
    private val url: String,
    private val body: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> String {

    // Executes the POST request synchronously and converts the response body to a String
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): String {
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        // body is stored as the tag and is not written as the request content here; the block and
        // the interceptor run afterwards and can still change the request.
        request.tag(body)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<String>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter().onConvert(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
