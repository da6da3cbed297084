/*
 * Asks the "GetCitySort" endpoint for one city's rank. getRequestParams adds the city id to the
 * base parameters, and parseData maps the reply onto SortBean through Gson.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** The city's rank ("sort") among all ranked cities ("total"). */
public class GetCitySortApi extends BaseApi<GetCitySortApi.SortBean> {

    private String cityId;

    public GetCitySortApi(String cityId) {
        super("GetCitySort");
        this.cityId = cityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        return map;
    }

    @Override
    public GetCitySortApi.SortBean parseData(String data) {
        return gson.fromJson(data, SortBean.class);
    }

    public static class SortBean {
        /**
         * Both values arrive as strings, so a caller must parse them before comparing or dividing,
         * e.g. "5" of "120".
         */
        public String total;
        public String sort;
    }
}
