/*
 * Requests "UserCenter_ScoreSum" for one user and hands the raw reply string to the callback,
 * leaving the caller to read the total.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** The user's score total ("T"); the callback gets the reply text. */
public class GetMineScoreSumApi extends BaseApi<String> {

    private String userId;

    public GetMineScoreSumApi(String userId) {
        super("UserCenter_ScoreSum");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Sent as "UserId" with capitals, the spelling the score and sign-in requests use.
        map.put("UserId", userId);
        return map;
    }

    @Override
    public String parseData(String data) {
        return data;
    }
}
