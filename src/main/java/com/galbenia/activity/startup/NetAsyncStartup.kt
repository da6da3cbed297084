/*
 * Runs as an android-startup task that fills NetConfig's host, converter and client, and returns
 * the chosen host as its result. Everything that later reads NetConfig.okHttpClient shares these
 * timeouts and the rewrite interceptor.
 */
package com.galbenia.activity.startup

import android.content.Context
import com.drake.net.NetConfig
import com.galbenia.activity.base.App
import com.galbenia.activity.net.SerializationConverter
import com.rousetime.android_startup.AndroidStartup
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Configures Drake Net off the main thread: the main API host (English or Chinese by the stored
 * language), the converter and the shared OkHttpClient, which the legacy BaseApi uses as well.
 * When the system property `app.server` is set, every request to a `*.example` host goes to that
 * address instead, keeping its path and query.
 */
class NetAsyncStartup : AndroidStartup<String>() {

    /**
     * create runs off the main thread, but waitOnMainThread makes the main thread wait for it, so
     * NetConfig is ready before startup completes.
     */
    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true

    override fun create(context: Context): String {
        NetConfig.host = if (App.instance.isEnglishLanguage()) "https://nginx.host.example/app/app_V3_en.asmx"
        else "https://nginx.host.example/app/app_v3.asmx"
        NetConfig.converter = SerializationConverter()
        NetConfig.okHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                // The property is read again on every request, and a value that does not parse as
                // an HTTP URL leaves the request untouched.
                val server = System.getProperty("app.server")?.toHttpUrlOrNull()
                if (server == null || !request.url.host.endsWith(".example")) {
                    chain.proceed(request)
                } else {
                    // Only scheme, host and port are swapped, while the path, query, headers and
                    // body stay as the request had them.
                    val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                    chain.proceed(request.newBuilder().url(url).build())
                }
            })
            .build()
        return NetConfig.host
    }
}
