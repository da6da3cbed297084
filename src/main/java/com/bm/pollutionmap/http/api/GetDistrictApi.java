/*
 * Requests "GetDistrict" for one city. getRequestParams appends the city id to the base map, and
 * parseData turns the reply's "L" array into Space items.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.Space;
import java.util.LinkedHashMap;
import java.util.List;

/** Districts of a city. */
public class GetDistrictApi extends BaseApi<List<Space>> {

    private String cityId;

    public GetDistrictApi(String cityId) {
        super("GetDistrict");
        this.cityId = cityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The key is lower-case "cityid", and the id is stored as passed, so a null stays a null
        // value in the map.
        map.put("cityid", cityId);
        return map;
    }

    @Override
    public List<Space> parseData(String data) {
        return gsonList(data, "L", Space.class);
    }
}
