/*
 * Requests "GetMonitoringPointsByCityid" for a city and one index name, and maps the reply's "L"
 * array onto CityMonitorPoint items through gsonList.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.CityMonitorPoint;
import java.util.LinkedHashMap;
import java.util.List;

/** Monitoring points of a city with their values of one index. */
public class GetMonitoringPointsByCityidApi extends BaseApi<List<CityMonitorPoint>> {

    private String cityId;
    private String indexName;

    public GetMonitoringPointsByCityidApi(String cityId, String indexName) {
        super("GetMonitoringPointsByCityid");
        this.cityId = cityId;
        this.indexName = indexName;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        // Both values go in as strings exactly as passed, with the index name after the city id in
        // the map's insertion order.
        map.put("indexname", indexName);
        return map;
    }

    @Override
    public List<CityMonitorPoint> parseData(String data) {
        return gsonList(data, "L", CityMonitorPoint.class);
    }
}
