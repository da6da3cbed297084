/*
 * Requests "GetNewsCommentList" for one news id, and maps the reply's "L" array onto CommentBean
 * items through gsonList. No paging parameter is sent; the news id is the only key added.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.CommentBean;
import java.util.LinkedHashMap;
import java.util.List;

/** The comments of a news item. */
public class GetNewsCommentListApi extends BaseApi<List<CommentBean>> {

    private String newsId;

    public GetNewsCommentListApi(String newsId) {
        super("GetNewsCommentList");
        this.newsId = newsId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("newsid", newsId);
        return map;
    }

    @Override
    public List<CommentBean> parseData(String data) {
        return gsonList(data, "L", CommentBean.class);
    }
}
