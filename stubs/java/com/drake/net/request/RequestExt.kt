// Stand-in for Drake Net (com.drake.net), which no registry here serves: the response type a request is marked with
// and the converter a built request carries.
@file:JvmName("RequestExt")

package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import kotlin.reflect.KType
import okhttp3.Request

fun Request.Builder.setKType(type: KType) {
    tag(KType::class.java, type)
}

val Request.converter: NetConverter get() = tag(NetConverter::class.java) ?: NetConfig.converter

fun Request.converter(): NetConverter = converter
