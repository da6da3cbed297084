/*
 * Requests a share's comments under the name "ShareCommentList", which differs from the class
 * name, for one share id, and turns the reply's "L" entry into CommentBean items.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** The comments of a share. */
public class GetShareCommentApi extends BaseApi<List<CommentBean>> {

    private String shareId;

    public GetShareCommentApi(String shareId) {
        super("ShareCommentList");
        this.shareId = shareId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The share id goes under "id".
        map.put("id", shareId);
        return map;
    }

    @Override
    public List<CommentBean> parseData(String data) {
        return gsonList(data, "L", CommentBean.class);
    }
}
