/*
 * Sends "GetAirPoint_V2" for one city and index, then turns the reply into a map and reuses the
 * shared row parser of GetAllAirPointApi.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirPointBean;
import java.util.LinkedHashMap;

/** Monitoring points of a city for one index; rows as in GetAirPointApi under "CityMonitorPoint". */
public class GetAirPointApi_V2 extends BaseApi<AirPointBean> {

    private String indexName;
    private String cityId;
    private String searchKey;
    private int type;

    public GetAirPointApi_V2(String indexName, String cityId, String searchKey, int type) {
        super("GetAirPoint_V2");
        this.indexName = indexName;
        this.cityId = cityId;
        this.searchKey = searchKey;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // This request uses capitalised keys ("IndexName", "CityId"), unlike most others here.
        map.put("IndexName", indexName);
        map.put("CityId", cityId);
        map.put("keystr", searchKey);
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public AirPointBean parseData(String data) {
        // Parses with this request's cityId, where GetAllAirPointApi passes "0", so every row
        // carries the requested city.
        return GetAllAirPointApi.points(jsonToMap(data), cityId);
    }
}
