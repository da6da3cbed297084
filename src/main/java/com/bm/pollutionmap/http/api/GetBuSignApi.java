/*
 * Sends "GetBuSign" with the user id and the missed date, and returns the base's response without
 * parsing the reply.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Makes up a missed daily sign-in for the given date. */
public class GetBuSignApi extends BaseApi<BaseApi.Response> {

    private String userId;
    private String date;

    public GetBuSignApi(String userId, String date) {
        super("GetBuSign");
        this.userId = userId;
        this.date = date;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The key is "UserId" with capitals, unlike the "userid" key in most other requests.
        map.put("UserId", userId);
        map.put("date", date);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The data text is not read.
        return resp;
    }
}
