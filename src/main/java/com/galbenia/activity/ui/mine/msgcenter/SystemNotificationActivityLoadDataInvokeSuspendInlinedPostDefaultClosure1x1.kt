/*
 * Runs one POST request through the Net library on the calling coroutine's thread and returns the
 * response body converted to a String. invoke builds a BodyRequest and applies the tag, then the
 * caller's builder, then the global request interceptor, in that order. It then executes the
 * OkHttp call as a blocking call and passes the response to the request's converter. Converter
 * failures other than cancellation and NetException are wrapped in a ConvertException that carries
 * the response.
 */
package com.galbenia.activity.ui.mine.msgcenter

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** Executes a POST request synchronously and converts the response body to a String. */
class SystemNotificationActivityLoadDataInvokeSuspendInlinedPostDefaultClosure1x1(
    private val url: String,
    private val requestTag: Any?,
    private val requestBuilder: ((BodyRequest) -> Unit)?
) : suspend (CoroutineScope) -> String {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): String {
        // Throws here if the scope is already cancelled, before any request is built or sent.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        // The scope's CoroutineExceptionHandler, which may be null, becomes the request's group.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(requestTag)
        // The builder runs after path, method, group and tag are set, so it can override them; the
        // interceptor then sees the caller's settings.
        requestBuilder?.invoke(request)
        val requestInterceptor = NetConfig.requestInterceptor
        requestInterceptor?.interceptor(request)
        // Stores the target type on the OkHttp request so the converter can read it.
        request.okHttpRequest.setKType(typeOf<String>())
        // execute() blocks the current thread, and it sits outside the try, so network errors
        // thrown here are not wrapped in ConvertException.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            val convert = response.request.converter()
            return convert.onConvert(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            // Cancellation and NetException are rethrown unchanged, so only other throwables reach
            // the wrapping catch below.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
