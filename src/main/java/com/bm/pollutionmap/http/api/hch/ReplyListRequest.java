/*
 * Requests "ReplyList" for a single id and turns the reply's "L" entry into Reply items with the
 * inherited gsonList.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.bean.Reply;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** Official replies to a report on the old detail screen. */
public class ReplyListRequest extends BaseApi<List<Reply>> {

    private String id;

    public ReplyListRequest(String id) {
        super("ReplyList");
        this.id = id;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The id is the only added parameter; no user id or paging is sent.
        map.put("id", id);
        return map;
    }

    @Override
    public List<Reply> parseData(String data) {
        return gsonList(data, "L", Reply.class);
    }
}
