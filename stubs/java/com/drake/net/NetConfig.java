// Stand-in for Drake Net (com.drake.net), which no registry here serves: global host, interceptor, converter and client.
package com.drake.net;

import com.drake.net.convert.NetConverter;
import com.drake.net.interceptor.RequestInterceptor;

import okhttp3.OkHttpClient;

public final class NetConfig {
    public static String host = "";
    public static RequestInterceptor requestInterceptor;
    public static NetConverter converter = NetConverter.DEFAULT;
    public static OkHttpClient okHttpClient = new OkHttpClient();

    private NetConfig() {
    }
}
