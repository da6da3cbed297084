// Stand-in for Drake Net (com.drake.net), which no registry here serves: Kotlin extensions over the request helpers.
@file:JvmName("RequestExt")

package com.drake.net.request

import com.drake.net.convert.NetConverter
import kotlin.reflect.KType
import okhttp3.Request

fun Request.Builder.setKType(type: KType) = RequestBuilderKt.setKType(this, type)

val Request.converter: NetConverter get() = RequestExtensionKt.converter(this)

fun Request.converter(): NetConverter = RequestExtensionKt.converter(this)
