/*
 * Requests "WaterDetail" for an id and a user id and returns the reply text unparsed, leaving
 * decoding to the caller.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** One water body on the old detail screen ("N", ...); the callback gets the reply text. */
public class WaterDetailRequest extends BaseApi<String> {

    private String id;
    private String userId;

    public WaterDetailRequest(String id, String userId) {
        super("WaterDetail");
        this.id = id;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        map.put("userid", userId);
        return map;
    }

    @Override
    public String parseData(String data) {
        // No Gson step runs here, so the result type is String and any check on its structure
        // happens in the callback.
        return data;
    }
}
