/*
 * Fetches one warning by id from "GetEarlyWarningContentByCityId" and lets gson fill the nested
 * WeatherWarningContent, which the by-type call reuses.
 */
package com.bm.pollutionmap.http.api.weather;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** The text of one weather warning. */
public class GetEarlyWarningContentByCityIdApi extends BaseApi<GetEarlyWarningContentByCityIdApi.WeatherWarningContent> {

    private String id;

    public GetEarlyWarningContentByCityIdApi(String id) {
        super("GetEarlyWarningContentByCityId");
        this.id = id;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The warning id is the only parameter added.
        map.put("id", id);
        return map;
    }

    @Override
    public GetEarlyWarningContentByCityIdApi.WeatherWarningContent parseData(String data) {
        return gson.fromJson(data, WeatherWarningContent.class);
    }

    /**
     * Gson fills these public fields by name, so renaming one stops it from being filled; fields
     * missing from the reply stay null.
     */
    public static class WeatherWarningContent {
        public String cityName;
        public String warningType;
        public String warningLevel;
        public String publishTime;
        public String body;
    }
}
