/*
 * Requests "GetHCHReportDetail" for a report id and a user id and decodes the whole reply into a
 * BlackReportBean with the inherited gson.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.bean.BlackReportBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** One black-water report. */
public class GetHCHReportDetailApi extends BaseApi<BlackReportBean> {

    private String id;
    private String userId;

    public GetHCHReportDetailApi(String id, String userId) {
        super("GetHCHReportDetail");
        this.id = id;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        map.put("userid", userId);
        return map;
    }

    @Override
    public BlackReportBean parseData(String data) {
        // GetReportListApi uses this same bean type for its items, so the detail and the list
        // share one shape.
        return gson.fromJson(data, BlackReportBean.class);
    }
}
