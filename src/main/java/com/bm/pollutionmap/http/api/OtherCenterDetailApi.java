/*
 * Fetches another user's page counters as seen by the current user and returns the raw reply text,
 * so the caller has to parse the counter keys itself.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Counters of another user's page ("Uc", "Sc", "Zc"); the callback gets the reply text. */
public class OtherCenterDetailApi extends BaseApi<String> {

    private String userId;
    private String otherUserId;

    public OtherCenterDetailApi(String userId, String otherUserId) {
        super("OtherCenterDetail");
        this.userId = userId;
        this.otherUserId = otherUserId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        // The viewed user goes under "otheruserid" and the viewer under "userid".
        map.put("otheruserid", otherUserId);
        return map;
    }

    @Override
    public String parseData(String data) {
        return data;
    }
}
