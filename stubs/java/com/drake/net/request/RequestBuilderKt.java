// Stand-in for Drake Net (com.drake.net), which no registry here serves: marks a request with the type its response is converted to.
package com.drake.net.request;

import kotlin.reflect.KType;
import okhttp3.Request;

public final class RequestBuilderKt {
    private RequestBuilderKt() {
    }

    public static void setKType(Request.Builder builder, KType type) {
        builder.tag(KType.class, type);
    }
}
