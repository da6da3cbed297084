/*
 * Sends "GetAQIDetailByMonth" with a monitoring-point id and an index name, and reads the "L"
 * array into MonthDate entries.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.MonthDate;
import java.util.LinkedHashMap;
import java.util.List;

/** Monthly values of one index at a monitoring point. */
public class GetAQIDetailByMonthApi extends BaseApi<List<MonthDate>> {

    private String id;
    private String indexName;

    public GetAQIDetailByMonthApi(String id, String indexName) {
        super("GetAQIDetailByMonth");
        this.id = id;
        this.indexName = indexName;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The point id goes under "id"; the city variant of this request uses "cityid" instead.
        map.put("id", id);
        map.put("indexname", indexName);
        return map;
    }

    @Override
    public List<MonthDate> parseData(String data) {
        // One MonthDate is made per element of "L".
        return gsonList(data, "L", MonthDate.class);
    }
}
