/*
 * Turns an endpoint name, a flat list of form fields and a Parser into one BaseApi request, so
 * each facade method is a single call. v1 and v2 build an anonymous BaseApi: its getRequestParams
 * runs fill, and its parseData runs the parser through run. The parser factories decide how the
 * answer is read, and most of them first check the status with ok. A parse failure becomes an
 * exception inside parseData, which BaseApi.execute catches and reports through onFail on the main
 * thread.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared request builder of the Api*Utils facades: a BaseApi/BaseV2Api under the endpoint name, the
 * form fields given as key/value pairs (values sent as their text, null as ""), and the parser
 * that turns the answer into what the caller's callback takes. An answer whose status is not 1, or
 * that does not read, goes to the callback's onFail.
 */
final class Req {

    /**
     * One step from answer text to result. It may throw any exception, and run turns that into an
     * unchecked one.
     */
    interface Parser<T> {
        T parse(String data) throws Exception;
    }

    /**
     * Shares BaseApi's Gson, so CharSequence fields are filled from JSON strings here as well.
     */
    static final Gson GSON = BaseApi.GSON;

    /** The raw answer text. */
    static final Parser<String> RAW = data -> data;

    private Req() {
    }

    /** A BaseV2Api callback is a BaseApi one too, so both kinds go through here. */
    static <T> void v1(String name, BaseApi.INetCallback<T> callback, final Parser<T> parser, final Object... fields) {
        BaseApi<T> api = new BaseApi<T>(name) {
            @Override
            public LinkedHashMap<String, String> getRequestParams() {
                // fill appends after the inherited fields, so the miyao field from getParams stays
                // first in the form.
                return fill(super.getRequestParams(), fields);
            }

            @Override
            public T parseData(String data) {
                // Runs on BaseApi's worker thread. An exception thrown here ends in the callback's
                // onFail, carrying its message.
                return run(parser, data);
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /** BaseApi request whose callback takes the answer's status fields ("S", "M", ..). */
    static void v1Response(String name, BaseApi.INetCallback<BaseApi.Response> callback, final Object... fields) {
        BaseApi<BaseApi.Response> api = new BaseApi<BaseApi.Response>(name) {
            @Override
            public LinkedHashMap<String, String> getRequestParams() {
                return fill(super.getRequestParams(), fields);
            }

            @Override
            public BaseApi.Response parseData(String data) {
                // Returns the object BaseApi filled from the answer's status fields just before
                // parseData; the rest of the answer is not read.
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    static <T> void v2(String name, BaseV2Api.INetCallback<T> callback, Parser<T> parser, Object... fields) {
        // Goes through v1, so the request is a BaseApi one and follows its URL, form and status
        // rules.
        v1(name, callback, parser, fields);
    }

    /** The callback of an older screen, for a call that takes the newer kind. */
    static <T> BaseV2Api.INetCallback<T> asV2(final BaseApi.INetCallback<T> callback) {
        // Only the two entry points are forwarded. The wrapped callback's own default chain then
        // picks which of its overrides runs.
        return new BaseV2Api.INetCallback<T>() {
            @Override
            public void onSuccess(String sign, T data) {
                callback.onSuccess(sign, data);
            }

            @Override
            public void onFail(String sign, String msg) {
                callback.onFail(sign, msg);
            }
        };
    }

    static LinkedHashMap<String, String> fill(LinkedHashMap<String, String> map, Object[] fields) {
        // Pairs are read two at a time, and a trailing key without a value is dropped. For
        // example, ("page", 2, "city", null, "x") puts page="2" and city="", and ignores "x". A
        // key that is not a String throws ClassCastException while the body is built, which also
        // ends in onFail.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            map.put((String) fields[i], fields[i + 1] == null ? "" : String.valueOf(fields[i + 1]));
        }
        return map;
    }

    /** A failed parse reaches the base class, which reports it through onFail. */
    static <T> T run(Parser<T> parser, String data) {
        try {
            return parser.parse(data);
        } catch (RuntimeException e) {
            // Unchecked exceptions go on as they are, so the message from ok reaches onFail
            // unchanged.
            throw e;
        } catch (Exception e) {
            // A checked exception, such as a JSONException from unreadable text, is wrapped. The
            // wrapper's message is the cause's toString, so the class name is included.
            throw new IllegalStateException(e);
        }
    }

    /** The answer as a JSON object; a status "S" other than 1 fails with the answer's message. */
    static JSONObject ok(String data) throws Exception {
        JSONObject o = new JSONObject(data);
        // Stricter than BaseApi.isSuccess, which rejects only an S of 0. An answer with S of 2, or
        // with no S at all, passes there but fails here. The failure reports M, else Msg, else "".
        if (!"1".equals(o.optString("S"))) throw new IllegalStateException(o.optString("M", o.optString("Msg")));
        return o;
    }

    /** {"S":1, key:[{..},..]}: the array under key as a list of the given type (empty when absent). */
    static <T> Parser<List<T>> list(final String key, final Class<T> type) {
        // A missing key, or one that is not an array, gives an empty list, never null.
        return data -> toList(ok(data).optJSONArray(key), type);
    }

    /**
     * {"S":1, key:[..]}: the array read as the result type the callback was declared with (its
     * class keeps it), for calls whose screens take different bean classes for the same rows.
     */
    static <T> Parser<T> declared(final String key, final Object callback) {
        return data -> {
            // Walks the callback's class and then its superclasses, looking only at the interfaces
            // each class names directly. It takes the first type argument of the first
            // parameterised INetCallback type it finds. For example, an anonymous
            // INetCallback<List<RankingBean>> makes the rows read as List<RankingBean>.
            for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
                for (Type t : c.getGenericInterfaces()) {
                    if (t instanceof ParameterizedType && BaseApi.INetCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                        JSONArray array = ok(data).optJSONArray(key);
                        // An absent key reads as "[]", so the result is an empty collection of the
                        // declared type.
                        return GSON.fromJson(array == null ? "[]" : array.toString(), ((ParameterizedType) t).getActualTypeArguments()[0]);
                    }
                }
            }
            // Reached when no class in the chain directly names a parameterised callback
            // interface; this message then goes to onFail.
            throw new IllegalStateException("no result type on " + callback.getClass());
        };
    }

    /** As list, for callbacks that take an ArrayList. */
    static <T> Parser<ArrayList<T>> arrayList(final String key, final Class<T> type) {
        // Same body as list, since toList already returns an ArrayList.
        return data -> toList(ok(data).optJSONArray(key), type);
    }

    static <T> ArrayList<T> toList(JSONArray array, Class<T> type) {
        // A missing array gives a new empty list rather than null, unlike BaseApi.gsonList.
        if (array == null) return new ArrayList<>();
        return GSON.fromJson(array.toString(), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /** {"S":1, ..fields}: the whole answer mapped onto the type. */
    static <T> Parser<T> obj(final Type type) {
        // The status check runs first; then the whole object, status fields included, is mapped
        // onto the type.
        return data -> GSON.fromJson(ok(data).toString(), type);
    }

    /** The whole answer mapped onto a type that carries its own status field. */
    static <T> Parser<T> all(final Type type) {
        // No status check here. Only BaseApi's rejection of an S of 0 applies before it.
        return data -> GSON.fromJson(data, type);
    }

    /** {"S":1, key:"text"}: the text under key. */
    static Parser<String> text(final String key) {
        // A missing key gives "", not null.
        return data -> ok(data).optString(key);
    }

    static Parser<BaseV2Api.Response> response() {
        // Maps the whole answer onto BaseV2Api.Response, with no status check of its own.
        return data -> GSON.fromJson(data, BaseV2Api.Response.class);
    }
}
