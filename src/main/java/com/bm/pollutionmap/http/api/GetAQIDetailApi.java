/*
 * Sends "GetAQIDetail" with an id, a 1/0 city flag and the history type, and reads the "L" array
 * into AirBean rows.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirBean;
import java.util.LinkedHashMap;
import java.util.List;

/** Air history of a city or point: type 1 hourly, 2 daily. */
public class GetAQIDetailApi extends BaseApi<List<AirBean>> {

    private String id;
    private boolean isCity;
    private int type;

    public GetAQIDetailApi(String id, boolean isCity, int type) {
        super("GetAQIDetail");
        this.id = id;
        this.isCity = isCity;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        // The flag shows whether the id is a city (true gives "1") or a monitoring point ("0").
        map.put("iscity", isCity ? "1" : "0");
        // The type is sent as decimal text, for example 2 becomes "2" for daily rows.
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public List<AirBean> parseData(String data) {
        return gsonList(data, "L", AirBean.class);
    }
}
