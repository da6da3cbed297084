/*
 * Requests "GetNewsDetail" for a news id and the viewing user, and maps the reply onto one
 * NewsBean with Gson.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.NewsBean;
import java.util.LinkedHashMap;

/** One news item with its counters and whether the user liked it. */
public class GetNewsDetailApi extends BaseApi<NewsBean> {

    private String newsId;
    private String userId;

    public GetNewsDetailApi(String newsId, String userId) {
        super("GetNewsDetail");
        this.newsId = newsId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("newsid", newsId);
        // The user id goes with the request so the reply can reflect that user; it is stored as
        // passed, null included.
        map.put("userid", userId);
        return map;
    }

    @Override
    public NewsBean parseData(String data) {
        return gson.fromJson(data, NewsBean.class);
    }
}
