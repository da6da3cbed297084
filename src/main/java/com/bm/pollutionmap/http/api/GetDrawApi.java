/*
 * Runs one "GetDraw" request for a user and passes the raw reply string to the callback unparsed,
 * leaving the caller to read the result.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** One lucky draw: "Z" is "1" on a win, "I" the prize; the callback gets the reply text. */
public class GetDrawApi extends BaseApi<String> {

    private String userId;

    public GetDrawApi(String userId) {
        super("GetDraw");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // This endpoint takes "UserId" with capitals, unlike the lower-case "userid" used by the
        // profile requests.
        map.put("UserId", userId);
        return map;
    }

    @Override
    public String parseData(String data) {
        return data;
    }
}
