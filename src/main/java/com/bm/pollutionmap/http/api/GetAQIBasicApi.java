/*
 * Sends "GetAQIBasic" with an id and a 1/0 city flag, and parses the whole reply into one AirBean.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirBean;
import java.util.LinkedHashMap;

/** Current air quality of a city (isCity) or monitoring point. */
public class GetAQIBasicApi extends BaseApi<AirBean> {

    private String id;
    private boolean isCity;

    public GetAQIBasicApi(String id, boolean isCity) {
        super("GetAQIBasic");
        this.id = id;
        this.isCity = isCity;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        // A city id is sent with "1" and a monitoring-point id with "0"; the same id field serves
        // both.
        map.put("iscity", isCity ? "1" : "0");
        return map;
    }

    @Override
    public AirBean parseData(String data) {
        // The reply text is mapped straight to AirBean, with no "L" list.
        return gson.fromJson(data, AirBean.class);
    }
}
