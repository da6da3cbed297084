/*
 * Fetches a list of strings and adds no request parameters of its own: jsonToMap turns the reply
 * into a map, and the value under key L is returned unchecked, or null when that key is absent.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;

import java.util.List;
import java.util.Map;

public class ShareListTotalApi extends BaseApi<List<String>>{
    public ShareListTotalApi() {
        super("VTJoaGNVMmhoY21WTWFYTjBWRzkwWVd4ZlZqTmZNUQo");
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> parseData(String data) {
        Map<String, Object> dataMap = jsonToMap(data);

        List<String> furlList = (List<String>) dataMap.get("L");

        return furlList;
    }

}
