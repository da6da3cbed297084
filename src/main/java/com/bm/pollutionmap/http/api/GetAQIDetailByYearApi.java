/*
 * Sends "GetAQIDetailByYear" with an id, a 1/0 city flag and an index name, and reads the "L"
 * array into AirYearData rows.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirYearData;
import java.util.LinkedHashMap;
import java.util.List;

/** Yearly values of one index in a city or at a point. */
public class GetAQIDetailByYearApi extends BaseApi<List<AirYearData>> {

    private String id;
    private boolean isCity;
    private String indexName;

    public GetAQIDetailByYearApi(String id, boolean isCity, String indexName) {
        super("GetAQIDetailByYear");
        this.id = id;
        this.isCity = isCity;
        this.indexName = indexName;
    }

    /**
     * The shorter constructor always treats the id as a city: it delegates with isCity true, so
     * "iscity" is sent as "1".
     */
    public GetAQIDetailByYearApi(String id, String indexName) {
        this(id, true, indexName);
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        // Gives "1" for a city and "0" for a point.
        map.put("iscity", isCity ? "1" : "0");
        map.put("indexname", indexName);
        return map;
    }

    @Override
    public List<AirYearData> parseData(String data) {
        return gsonList(data, "L", AirYearData.class);
    }
}
