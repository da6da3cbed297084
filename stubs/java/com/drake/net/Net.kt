// Stand-in for Drake Net (com.drake.net), which no registry here serves: Get/Post run on Dispatchers.IO and convert the body to M.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * The block receives a plain BaseRequest in this stub, unlike Drake Net, where Get hands its block
 * a UrlRequest.
 */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (BaseRequest.() -> Unit)? = null,
): NetDeferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    BaseRequest().send(path, Method.GET, tag, coroutineContext[CoroutineExceptionHandler], block, typeOf<M>())
})

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): NetDeferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    BodyRequest().send(path, Method.POST, tag, coroutineContext[CoroutineExceptionHandler], block, typeOf<M>())
})

/** Sets up the request, lets [block] and then the global interceptor change it, executes it and converts the response. */
@PublishedApi
@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
internal fun <R : BaseRequest, M> R.send(
    path: String, method: Method, tag: Any?, group: Any?, block: (R.() -> Unit)?, type: KType,
): M {
    setPath(path)
    this.method = method
    setGroup(group)
    tag(tag)
    block?.invoke(this)
    NetConfig.requestInterceptor?.interceptor(this)
    okHttpRequest.setKType(type)
    val response = okHttpClient.newCall(buildRequest()).execute()
    try {
        return response.request.converter.onConvert<Any?>(type.javaType, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
