/*
 * Requests "GetReportListOthCount" for a city id and reads the count from the "C" entry of the map
 * that jsonToMap builds.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** How many reports a city has ("C"). */
public class GetReportListOthCountAPI extends BaseApi<Integer> {

    private String cityId;

    public GetReportListOthCountAPI(String cityId) {
        super("GetReportListOthCount");
        this.cityId = cityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        return map;
    }

    @Override
    public Integer parseData(String data) {
        // The entry must be a String of digits: another type throws ClassCastException, and a
        // missing or non-numeric value throws NumberFormatException.
        return Integer.valueOf((String) jsonToMap(data).get("C"));
    }
}
