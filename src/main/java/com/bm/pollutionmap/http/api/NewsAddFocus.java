/*
 * Follows a news item for a user and passes the reply text to the callback unparsed, leaving any
 * status check to the caller.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Follows a news item; the callback gets the reply text. */
public class NewsAddFocus extends BaseApi<String> {

    private String newsId;
    private String userId;

    public NewsAddFocus(String newsId, String userId) {
        super("NewsAddFocus");
        this.newsId = newsId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("newsid", newsId);
        map.put("userid", userId);
        return map;
    }

    @Override
    public String parseData(String data) {
        // The text is returned as received, even when it reports a failure.
        return data;
    }
}
