/*
 * Sends "GetAirCitiesByProid" with a province id and an index name, and reads the "L" array of the
 * reply into CityMonitorPoint entries.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.CityMonitorPoint;
import java.util.LinkedHashMap;
import java.util.List;

/** Air values of the cities of a province. */
public class GetAirCitiesByProidApi extends BaseApi<List<CityMonitorPoint>> {

    private String provinceId;
    private String indexName;

    public GetAirCitiesByProidApi(String provinceId, String indexName) {
        super("GetAirCitiesByProid");
        this.provinceId = provinceId;
        this.indexName = indexName;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The province id is sent under the short key "proid".
        map.put("proid", provinceId);
        map.put("indexname", indexName);
        return map;
    }

    @Override
    public List<CityMonitorPoint> parseData(String data) {
        // Each element of "L" becomes one CityMonitorPoint.
        return gsonList(data, "L", CityMonitorPoint.class);
    }
}
