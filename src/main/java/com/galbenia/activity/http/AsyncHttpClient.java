/*
 * Builds OkHttp requests from RequestParams and runs each on a copy of NetConfig's client with its
 * own call timeout. get puts parameters in the query string; post sends a form, or a multipart
 * body once any file is added. send calls onStart on the caller's thread, then posts the outcome
 * and onFinish to the main looper.
 */
package com.galbenia.activity.http;

import android.os.Handler;
import android.os.Looper;

import com.drake.net.NetConfig;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The old screens' HTTP client: requests run on the app's shared OkHttp client and the handler's
 * callbacks come on the main thread.
 */
public class AsyncHttpClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Used as a call timeout for the whole request, from connect to body read; a change affects
     * only requests sent afterwards.
     */
    private int timeoutMs = 10000;

    public void setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void get(String url, AsyncHttpResponseHandler handler) {
        get(url, null, handler);
    }

    public void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            handler.onStart();
            // A url OkHttp can't parse is reported at once on the calling thread, and nothing is
            // sent.
            handler.sendFailure(new IOException("bad url " + url), null);
            handler.onFinish();
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.params.entrySet()) {
                // addQueryParameter encodes keys and values and appends to any query already in
                // the url.
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).build(), handler);
    }

    public void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        // Any file makes the whole request multipart, with the text fields sent as parts beside
        // the files.
        if (params != null && !params.files.isEmpty()) {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.params.entrySet()) {
                multi.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : params.files.entrySet()) {
                multi.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(e.getValue(), MediaType.parse("application/octet-stream")));
            }
            send(new Request.Builder().url(url).post(multi.build()).build(), handler);
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        send(new Request.Builder().url(url).post(form.build()).build(), handler);
    }

    private void send(Request request, AsyncHttpResponseHandler handler) {
        handler.onStart();
        // newBuilder shares the base client's connection pool and dispatcher, so a per-request
        // timeout opens no new pool.
        OkHttpClient client = NetConfig.okHttpClient.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    handler.sendFailure(e, null);
                    handler.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] body;
                try {
                    // The body is read in full here because it can't be read once the response is
                    // closed; a missing body becomes zero bytes.
                    body = response.body() == null ? new byte[0] : response.body().bytes();
                } catch (IOException e) {
                    response.close();
                    // A read error takes the failure path, so the handler still gets one failure
                    // and onFinish.
                    onFailure(call, e);
                    return;
                }
                Header[] headers = new Header[response.headers().size()];
                for (int i = 0; i < headers.length; i++) {
                    headers[i] = new BasicHeader(response.headers().name(i), response.headers().value(i));
                }
                int code = response.code();
                // Only 2xx codes are success; any other fails with "HTTP <code>" and passes the
                // body text to the handler.
                boolean ok = response.isSuccessful();
                response.close();
                main.post(() -> {
                    if (ok) {
                        handler.sendSuccess(code, headers, body);
                    } else {
                        handler.sendFailure(new IOException("HTTP " + code), body);
                    }
                    handler.onFinish();
                });
            }
        });
    }
}
