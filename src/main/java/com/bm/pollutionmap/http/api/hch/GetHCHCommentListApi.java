/*
 * Requests "GetHCHCommentList" for a target id and a numeric type, and turns the reply's "L" entry
 * into CommentBean items.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** The comments of a river, report or observation (type). */
public class GetHCHCommentListApi extends BaseApi<List<CommentBean>> {

    private String id;
    private int type;

    public GetHCHCommentListApi(String id, int type) {
        super("GetHCHCommentList");
        this.id = id;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        // Unlike CommentListRequest, type is an int passed through as text, so 2 becomes "2" and
        // more than two kinds can be sent.
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public List<CommentBean> parseData(String data) {
        return gsonList(data, "L", CommentBean.class);
    }
}
