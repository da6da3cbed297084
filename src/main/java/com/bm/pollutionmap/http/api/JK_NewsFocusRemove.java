/*
 * Reverses JK_NewsFocus by sending the same three ids under the same keys to the
 * "JK_NewsFocusRemove" endpoint.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Takes back the like of a news comment. */
public class JK_NewsFocusRemove extends BaseApi<BaseApi.Response> {

    private String newsId;
    private String userId;
    private String commentId;

    /**
     * Argument order is news, user, comment, the same order as the map keys.
     */
    public JK_NewsFocusRemove(String newsId, String userId, String commentId) {
        super("JK_NewsFocusRemove");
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
        // The reply text is ignored and the inherited resp field is returned, just as the like
        // request does.
        return resp;
    }
}
