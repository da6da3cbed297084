/*
 * Requests "ReportDetail" for a report id and a user id and decodes the whole reply into a Report
 * with the inherited gson.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.bean.Report;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** One report on the old detail screen. */
public class ReportDetailRequest extends BaseApi<Report> {

    private String id;
    private String userId;

    public ReportDetailRequest(String id, String userId) {
        super("ReportDetail");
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
    public Report parseData(String data) {
        // The reply is read as one object, not through an "L" key; malformed JSON makes Gson throw
        // JsonSyntaxException.
        return gson.fromJson(data, Report.class);
    }
}
