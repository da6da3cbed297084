/*
 * Requests "GetHCHReplyContent" for a single id and turns the reply's "L" entry into
 * BlackReportReplyBean items through the inherited gsonList.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.bean.BlackReportReplyBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** The official replies to a report. */
public class GetHCHReplyContentApi extends BaseApi<List<BlackReportReplyBean>> {

    private String id;

    public GetHCHReplyContentApi(String id) {
        super("GetHCHReplyContent");
        this.id = id;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Only the id is added; no user id or paging is sent.
        map.put("id", id);
        return map;
    }

    @Override
    public List<BlackReportReplyBean> parseData(String data) {
        return gsonList(data, "L", BlackReportReplyBean.class);
    }
}
