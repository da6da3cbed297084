// Stand-in for Drake Net (com.drake.net), which no registry here serves: turns an OkHttp response into the requested type.
package com.drake.net.convert;

import com.drake.net.exception.ConvertException;
import com.drake.net.exception.NetException;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface NetConverter {
    NetConverter DEFAULT = new NetConverter() {
        @Override
        @SuppressWarnings("unchecked")
        public <R> R onConvert(Type succeed, Response response) throws Throwable {
            if (!response.isSuccessful()) {
                response.close();
                throw new NetException(response.request(), "HTTP " + response.code(), null);
            }
            // Only String converts in this stub; the library's default also returns other body
            // types and throws separate exceptions for 4xx and 5xx codes.
            if (succeed == String.class) return (R) response.body().string();
            throw new ConvertException(response, "No converter for " + succeed, null);
        }
    };

    <R> R onConvert(Type succeed, Response response) throws Throwable;
}
