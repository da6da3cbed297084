/*
 * Builds, sends and converts one POST request on the calling thread, and returns the body as a
 * Token. The request is set up in a fixed order: path, method, group, tag, the caller's block,
 * then the global interceptor. Because of this order, the interceptor sees everything the caller
 * set.
 */
package com.galbenia.activity.ui.login

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.galbenia.activity.bean.Token
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Synchronous POST request whose response is converted to a Token
@OptIn(ExperimentalStdlibApi::class)
class QuickLoginActivityLoadDataInvokeSuspendInlinedPostDefaultClosure2x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> Token {

    override suspend fun invoke(scope: CoroutineScope): Token {
        // Fails fast with a cancellation exception if the scope was already cancelled, before any
        // network work starts.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        val baseRequest: BaseRequest = request
        NetConfig.requestInterceptor?.interceptor(baseRequest)
        // Records the expected result type on the request before the call is built, so the type
        // travels with it to conversion.
        baseRequest.okHttpRequest.setKType(typeOf<Token>())
        // execute() blocks the current thread until the response arrives.
        val response = baseRequest.okHttpClient.newCall(baseRequest.buildRequest()).execute()
        try {
            return response.request.converter().onConvert<Token>(typeOf<Token>().javaType, response) as Token
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other converter failure, including a null result failing the Token cast, is
            // wrapped with the response attached.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
