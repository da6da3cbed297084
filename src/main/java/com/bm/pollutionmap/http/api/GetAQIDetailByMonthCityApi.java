/*
 * Sends "GetAQIDetailByMonthCity" with a city id and an index name, and reads the "L" array into
 * MonthDate entries, with the same result shape as the point variant.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.MonthDate;
import java.util.LinkedHashMap;
import java.util.List;

/** Monthly values of one index in a city. */
public class GetAQIDetailByMonthCityApi extends BaseApi<List<MonthDate>> {

    private String cityId;
    private String indexName;

    public GetAQIDetailByMonthCityApi(String cityId, String indexName) {
        super("GetAQIDetailByMonthCity");
        this.cityId = cityId;
        this.indexName = indexName;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The key is "cityid" here but "id" in the point variant, so the two classes are not
        // interchangeable.
        map.put("cityid", cityId);
        map.put("indexname", indexName);
        return map;
    }

    @Override
    public List<MonthDate> parseData(String data) {
        return gsonList(data, "L", MonthDate.class);
    }
}
