package com.galbenia.activity.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** The query or form parameters of a legacy request, in the order they were added. */
public class RequestParams {
    final Map<String, String> params = new LinkedHashMap<>();

    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public void put(String key, String value) {
        add(key, value);
    }
}
