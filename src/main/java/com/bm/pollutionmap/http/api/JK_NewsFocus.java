/*
 * Sends a like for one comment of a news item, identified by the news, user and comment ids.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Likes a comment of a news item. */
public class JK_NewsFocus extends BaseApi<BaseApi.Response> {

    private String newsId;
    private String userId;
    private String commentId;

    public JK_NewsFocus(String newsId, String userId, String commentId) {
        super("JK_NewsFocus");
        this.newsId = newsId;
        this.userId = userId;
        this.commentId = commentId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("newsid", newsId);
        map.put("userid", userId);
        map.put("commentid", commentId);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The reply text is not read here. The result is the inherited resp field, whatever the
        // base class has stored in it.
        return resp;
    }
}
