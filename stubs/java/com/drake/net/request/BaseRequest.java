// Stand-in for Drake Net (com.drake.net), which no registry here serves: a request built on OkHttp; params go into the query.
package com.drake.net.request;

import com.drake.net.NetConfig;
import com.drake.net.convert.NetConverter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BaseRequest {
    private final Request.Builder okHttpRequest = new Request.Builder();
    private final List<String[]> query = new ArrayList<>();
    private String path = "";
    private Method method = Method.GET;
    private Object group;
    private NetConverter converter = NetConfig.converter;

    /** A path starting with http is used as is, any other is appended to {@link NetConfig#host}. */
    public void setPath(String path) {
        this.path = path;
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setGroup(Object group) {
        // The group is only stored in this stub; the library uses it to cancel requests together
        // by group.
        this.group = group;
    }

    public void tag(Object tag) {
        okHttpRequest.tag(tag);
    }

    public NetConverter getConverter() {
        return converter;
    }

    public void setConverter(NetConverter converter) {
        this.converter = converter;
    }

    public Request.Builder getOkHttpRequest() {
        return okHttpRequest;
    }

    public OkHttpClient getOkHttpClient() {
        return NetConfig.okHttpClient;
    }

    public void param(String name, String value) {
        if (value != null) addParam(name, value);
    }

    public void param(String name, Number value) {
        if (value != null) addParam(name, value.toString());
    }

    protected void addParam(String name, String value) {
        query.add(new String[]{name, value});
    }

    protected RequestBody body() {
        return null;
    }

    public Request buildRequest() {
        HttpUrl.Builder url = HttpUrl.get(path.startsWith("http") ? path : NetConfig.host + path).newBuilder();
        for (String[] q : query) url.addQueryParameter(q[0], q[1]);
        return okHttpRequest.url(url.build()).method(method.name(), body()).tag(NetConverter.class, converter).build();
    }
}
