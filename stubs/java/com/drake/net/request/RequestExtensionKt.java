// Stand-in for Drake Net (com.drake.net), which no registry here serves: the converter a built request carries.
package com.drake.net.request;

import com.drake.net.NetConfig;
import com.drake.net.convert.NetConverter;

import okhttp3.Request;

public final class RequestExtensionKt {
    private RequestExtensionKt() {
    }

    public static NetConverter converter(Request request) {
        NetConverter converter = request.tag(NetConverter.class);
        return converter != null ? converter : NetConfig.converter;
    }
}
