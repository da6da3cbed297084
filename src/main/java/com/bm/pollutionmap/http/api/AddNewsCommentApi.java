/*
 * Builds the AddNewsComment request: the constructor keeps the five given values, and
 * getRequestParams adds them under newsid, userid, type, parentid and content after whatever
 * parameters the base class supplies.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Comments on a news item, or replies to one of its comments. */
public class AddNewsCommentApi extends BaseApi<BaseApi.Response> {

    private String newsId;
    private String userId;
    private String type;
    private String parentId;
    private String content;

    public AddNewsCommentApi(String newsId, String userId, String type, String parentId, String content) {
        super("AddNewsComment");
        this.newsId = newsId;
        this.userId = userId;
        this.type = type;
        this.parentId = parentId;
        this.content = content;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        // Starting from the base map keeps the base class's parameters in front; being a
        // LinkedHashMap, it sends these five after them in this order.
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("newsid", newsId);
        map.put("userid", userId);
        map.put("type", type);
        map.put("parentid", parentId);
        map.put("content", content);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The body in data is not read: the inherited resp is returned as it is.
        return resp;
    }
}
