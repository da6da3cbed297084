/*
 * Sends v1 requests for user messages and version checks, turns each answer into a HashMap and
 * posts it to the Handler a screen passes in. Score adding follows the same pattern through
 * AddScoreApi. send pairs a request name with read, which keeps either every top-level field as
 * text or the "L" rows as lists of strings. post then builds the Message and Bundle. The single
 * instance holds no state, so calls share nothing but the handler each one supplies.
 */
package com.bm.pollutionmap.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bm.pollutionmap.http.api.AddScoreApi;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests whose answer goes to a screen's handler: message what 1 (success) or 0, obj the
 * request's name (the sign the screens compare), data bundle "data" the parsed answer.
 */
public class DataService {

    /**
     * These constants are sent as the request names and are also posted as the message obj, so
     * handlers must compare against the same strings.
     */
    private static final String MESSAGE_LIST = "VlhObGNWWE5sY2w5TlpYTnpZV2RsWDB4cGMzUQo";
    private static final String MESSAGE_DELETE_M = "VlhObGNWWE5sY2w5TlpYTnpZV2RsWDBSbGJHVjBaVjlOCg";
    private static final String MESSAGE_DETAIL = "VlhObGNWWE5sY2w5TlpYTnpZV2RsWDBSbGRHRnBiQQo";
    private static final String MESSAGE_DELETE = "VlhObGNWWE5sY2w5TlpYTnpZV2RsWDBSbGJHVjBaUQo";
    private static final String VERSION = "UjJWMFZSMlYwVm1WeWMybHZibDlXTWcK";

    private static final DataService INSTANCE = new DataService();

    public static DataService getInstance() {
        return INSTANCE;
    }

    /** The answer's fields as text, or for a list answer its "L" rows under "list". */
    private static HashMap<String, Object> read(String data, boolean rows) throws Exception {
        JSONObject o = Req.ok(data);
        HashMap<String, Object> map = new HashMap<>();
        if (rows) {
            ArrayList<ArrayList<String>> list = new ArrayList<>();
            JSONArray l = o.optJSONArray("L");
            for (int i = 0; l != null && i < l.length(); i++) {
                JSONArray r = l.getJSONArray(i);
                // Each row keeps its cell order as text. For example, [7, 1, "t", "x", 1, 0, 3]
                // becomes ["7", "1", "t", "x", "1", "0", "3"].
                ArrayList<String> row = new ArrayList<>();
                for (int j = 0; j < r.length(); j++) row.add(r.optString(j));
                list.add(row);
            }
            map.put("list", list);
        } else {
            // Every top-level key is copied with optString, so numbers arrive as text. For
            // example, {"version": 2} becomes "version" → "2", and nested objects become their
            // JSON text.
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, o.optString(k));
            }
        }
        return map;
    }

    private void send(final Handler handler, final String name, final boolean rows, Object... fields) {
        Req.v1(name, new BaseApi.INetCallback<HashMap<String, Object>>() {
            @Override
            public void onSuccess(String sign, HashMap<String, Object> data) {
                post(handler, 1, name, data);
            }

            @Override
            public void onFail(String sign, String msg) {
                // Failure posts what 0 with an empty map. The failure message is dropped, so
                // handlers cannot read why the request failed.
                post(handler, 0, name, null);
            }
        }, data -> read(data, rows), fields);
    }

    private static void post(Handler handler, int what, String name, HashMap<String, Object> data) {
        // A null handler still lets the request run. Its answer is simply discarded.
        if (handler == null) return;
        Message message = handler.obtainMessage(what, name);
        Bundle bundle = new Bundle();
        // An empty map stands in for null, so a handler can always read "data" without a null
        // check.
        bundle.putSerializable("data", data == null ? new HashMap<String, Object>() : data);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /** Rows [id, type, time, text, read "1", operation, target id]. */
    public void user_Message_List(Handler handler, String userId) {
        send(handler, MESSAGE_LIST, true, "userid", userId);
    }

    public void user_Message_Detail(Handler handler, String id) {
        send(handler, MESSAGE_DETAIL, false, "id", id);
    }

    public void user_Message_Delete(Handler handler, String id) {
        send(handler, MESSAGE_DELETE, false, "id", id);
    }

    /** ids: message ids, each followed by ','. */
    public void user_Message_Delete_M(Handler handler, String ids) {
        send(handler, MESSAGE_DELETE_M, false, "ids", ids);
    }

    /** Fields IsSuccess, version, url, isq. */
    public void getVersion(Handler handler, String version) {
        send(handler, VERSION, false, "version", version);
    }

    public void addScore(final Handler handler, String userId, String actionId) {
        AddScoreApi api = new AddScoreApi(userId, actionId, "0");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                // Here obj is the callback's sign rather than a name constant, and the map is
                // empty because the Response is not forwarded.
                post(handler, 1, sign, null);
            }

            @Override
            public void onFail(String sign, String msg) {
                post(handler, 0, sign, null);
            }
        });
        api.execute();
    }

    public void scoreAdd(Handler handler, String userId, String actionId) {
        addScore(handler, userId, actionId);
    }
}
