/*
 * A subclass gives the method name, adds its fields in getRequestParams after the miyao field from
 * getParams, may add file parts, and turns the reply text into T in parseData. execute does the
 * whole exchange on a worker thread, in this order: build URL and body, make the call, copy the
 * status fields into response, let isSuccess decide, then run parseData. The result or the failure
 * text is then posted to the main thread. response is shared state written just before parseData,
 * which is why subclasses can return it.
 */
package com.bm.pollutionmap.http.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bm.pollutionmap.http.StaticField;
import com.drake.net.NetConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request of the old API: a form POST to the API base + "/" + the method name, sent as it is
 * in the code (a full URL is used as it is), multipart when there are files, through the app's
 * shared OkHttp client. The request is built and sent and the reply parsed off the main thread;
 * the callback is called on the main thread, with the method name as the sign.
 */
public abstract class BaseApi<T> {

    /**
     * Used whenever NetConfig.host is empty; a non-empty NetConfig.host takes its place.
     */
    static final String DEFAULT_HOST = "https://nginx.host.example/app/app_v3.asmx";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool: an execute that finds no idle thread starts a new one, so concurrent requests
     * do not wait behind each other.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private final String method;
    /** Also fills CharSequence fields (comment texts) from JSON strings. */
    public static final Gson GSON = new GsonBuilder().registerTypeAdapter(CharSequence.class, (JsonDeserializer<CharSequence>) (j, t, c) -> j.getAsString()).create();
    /**
     * Starts as the shared GSON. A subclass may assign its own, and gsonList uses whichever is
     * set.
     */
    protected Gson gson = GSON;
    /**
     * Filled by fillResponse before parseData, and resp names the same object. On a reply that is
     * not a JSON object it keeps its defaults: S of 0 and null texts.
     */
    protected Response response = new Response();
    protected Response resp = response;
    private INetCallback<T> callback;

    public BaseApi(String name) {
        this.method = name;
    }

    public LinkedHashMap<String, String> getParams() {
        // Builds a fresh map on each call, with miyao first. Insertion order is kept, so subclass
        // fields follow miyao in the form.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("miyao", StaticField.MIYAO);
        return map;
    }

    public LinkedHashMap<String, String> getRequestParams() {
        return getParams();
    }

    /**
     * Empty by default. A non-empty map from either file method turns the body into multipart.
     */
    public HashMap<String, byte[]> getFileBytesParams() {
        return new HashMap<>();
    }

    public HashMap<String, String> getFileParams() {
        return new HashMap<>();
    }

    public abstract T parseData(String data);

    /** A reply counts as failed when it carries an "S" status of 0. */
    public boolean isSuccess(String content) {
        JSONObject json = toObject(content);
        // True when the reply is not a JSON object, has no S, or has an S other than 0. For
        // example, {"S":0,"M":"no"} fails with "no", while plain text or {"S":2} goes on to
        // parseData.
        return json == null || !json.has("S") || json.optInt("S") != 0;
    }

    public BaseApi<T> setCallback(INetCallback<T> callback) {
        // Returns this, so the call can be chained with execute.
        this.callback = callback;
        return this;
    }

    public INetCallback<T> getCallback() {
        return callback;
    }

    public void request(INetCallback<T> callback) {
        setCallback(callback);
        execute();
    }

    public void request() {
        execute();
    }

    public void call() {
        execute();
    }

    public void execute() {
        WORKER.execute(() -> {
            try {
                Request request = new Request.Builder().url(url()).post(body()).build();
                // try-with-resources closes the reply. The body is read fully into text before any
                // check.
                try (okhttp3.Response reply = NetConfig.okHttpClient.newCall(request).execute()) {
                    String content = reply.body() != null ? reply.body().string() : "";
                    // Any status outside the 2xx range fails with a message such as "HTTP 404",
                    // before the body is looked at.
                    if (!reply.isSuccessful()) {
                        deliverFail("HTTP " + reply.code());
                        return;
                    }
                    // Must run before isSuccess and parseData, because failMessage and subclasses
                    // that return response read what it writes.
                    fillResponse(content);
                    if (!isSuccess(content)) {
                        deliverFail(failMessage());
                        return;
                    }
                    // parseData runs on the worker thread. An exception from it falls to the catch
                    // below and becomes onFail.
                    T data = parseData(content);
                    MAIN.post(() -> {
                        // The callback is read when the post runs, so one set after execute but
                        // before delivery is used. With no callback set, the result is dropped.
                        if (callback != null) callback.onSuccess(method, data);
                    });
                }
            } catch (Exception e) {
                // Covers URL, body, network and parse errors. An exception without a message is
                // reported by its toString.
                deliverFail(e.getMessage() != null ? e.getMessage() : String.valueOf(e));
            }
        });
    }

    private HttpUrl url() {
        // A full URL is used as it is, and the host is ignored.
        if (method.startsWith("http://") || method.startsWith("https://")) return HttpUrl.get(method);
        String host = TextUtils.isEmpty(NetConfig.host) ? DEFAULT_HOST : NetConfig.host;
        // The name is added as one path segment after the host's path, with a single leading slash
        // removed. For example, "AirList" gives the default host followed by "/AirList".
        return HttpUrl.get(host).newBuilder().addPathSegment(method.startsWith("/") ? method.substring(1) : method).build();
    }

    private RequestBody body() {
        Map<?, ?> params = getRequestParams();
        Map<String, byte[]> bytes = getFileBytesParams();
        Map<String, String> files = getFileParams();
        // Multipart only when a file map is non-empty; otherwise a url-encoded form carries the
        // same fields.
        boolean multipart = (bytes != null && !bytes.isEmpty()) || (files != null && !files.isEmpty());
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                // Keys go through String.valueOf and values through text, so a null value is sent
                // as an empty string.
                for (Map.Entry<?, ?> e : params.entrySet()) form.add(String.valueOf(e.getKey()), text(e.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) builder.addFormDataPart(String.valueOf(e.getKey()), text(e.getValue()));
        }
        if (bytes != null) {
            for (Map.Entry<String, byte[]> e : bytes.entrySet()) {
                // Every byte part gets its key plus ".jpg" as the file name and is sent as
                // octet-stream.
                builder.addFormDataPart(e.getKey(), e.getKey() + ".jpg", RequestBody.create(e.getValue(), OCTET));
            }
        }
        if (files != null) {
            for (Map.Entry<String, String> e : files.entrySet()) {
                // An entry with a null path is skipped; any other path is read as a File.
                if (e.getValue() == null) continue;
                File file = new File(e.getValue());
                builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, OCTET));
            }
        }
        return builder.build();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private void fillResponse(String content) {
        JSONObject json = toObject(content);
        if (json == null) return;
        // Absent fields read as 0 for the numbers and null for the texts, overwriting whatever an
        // earlier run of this object left.
        response.S = json.optInt("S");
        response.IsSuccess = json.optInt("IsSuccess");
        response.M = json.optString("M", null);
        response.Msg = json.optString("Msg", null);
        response.msg = json.optString("msg", null);
    }

    private String failMessage() {
        // Prefers M, then Msg, then msg. An empty M or Msg is passed over, and with none of them
        // the message is "".
        if (!TextUtils.isEmpty(response.M)) return response.M;
        if (!TextUtils.isEmpty(response.Msg)) return response.Msg;
        return response.msg != null ? response.msg : "";
    }

    private void deliverFail(String message) {
        MAIN.post(() -> {
            // Posted to the main thread like a success, with the method name as the sign.
            if (callback != null) callback.onFail(method, message);
        });
    }

    /** The reply as a JSON object, or null when it is not one. */
    protected static JSONObject toObject(String content) {
        try {
            return new JSONObject(content);
        } catch (Exception e) {
            return null;
        }
    }

    /** The array under key, mapped by Gson onto a list of type; null when the reply has none. */
    protected <E> List<E> gsonList(String json, String key, Class<E> type) {
        JSONObject object = toObject(json);
        JSONArray array = object == null ? null : object.optJSONArray(key);
        // Returns null, not an empty list, when the reply is not JSON or the key is missing or not
        // an array.
        return array == null ? null : gson.fromJson(array.toString(), TypeToken.getParameterized(List.class, type).getType());
    }

    /** The reply object as a map: arrays become lists, objects maps, every other value its text. */
    public Map<String, Object> jsonToMap(String json) {
        JSONObject object = toObject(json);
        // For example, {"a":1,"b":[true,{"c":null}]} gives a="1" and b=["true", {c=null}]. Text
        // that is not a JSON object gives an empty map.
        return object == null ? new LinkedHashMap<>() : toMap(object);
    }

    public Map<String, Object> parseJsonToMap(String json) {
        // Second name for jsonToMap.
        return jsonToMap(json);
    }

    private static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toValue(array.opt(i)));
            return list;
        }
        // JSONObject.NULL becomes Java null, and numbers and booleans become their text.
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }

    /**
     * The answer of a request. Callers override the pair they use; each name hands on
     * to the next one, so whichever is overridden is reached.
     */
    public interface INetCallback<T> {
        /**
         * The defaults form two chains: onSuccess, then success, then onAllListSuccess; and
         * onFail, then onFailure, then onError, then fail. The last name in each chain does
         * nothing. Overriding an earlier name ends the chain there unless the override calls on.
         */
        default void onSuccess(String sign, T data) {
            success(sign, data);
        }

        default void onFail(String sign, String msg) {
            onFailure(sign, msg);
        }

        default void success(String sign, T data) {
            onAllListSuccess(sign, data);
        }

        default void onAllListSuccess(String sign, T data) {
        }

        default void onFailure(String sign, String msg) {
            onError(sign, msg);
        }

        default void onError(String sign, String msg) {
            fail(sign, msg);
        }

        default void fail(String sign, String msg) {
        }
    }

    /**
     * Adds nothing to INetCallback; it and Callback are other names callers may implement.
     */
    public interface ApiCallback<T> extends INetCallback<T> {
    }

    public interface Callback<T> extends INetCallback<T> {
    }

    /** The status fields of a reply ("S", "M", "Msg", "msg", "IsSuccess"). */
    public static class Response {
        public int S;
        public String M;
        public String Msg;
        public String msg;
        public int IsSuccess;
    }
}
