/*
 * Requests "GetIndustryCount" for an index name and a city, and maps the reply onto one
 * IndustryCount with Gson.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Counts of polluting sources of a city for an index filter. */
public class GetIndustryCountApi extends BaseApi<GetIndustryCountApi.IndustryCount> {

    private String indexName;
    private String cityId;

    public GetIndustryCountApi(String indexName, String cityId) {
        super("GetIndustryCount");
        this.indexName = indexName;
        this.cityId = cityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // indexname is added before cityid, and the LinkedHashMap keeps that insertion order.
        map.put("indexname", indexName);
        map.put("cityid", cityId);
        return map;
    }

    @Override
    public GetIndustryCountApi.IndustryCount parseData(String data) {
        return gson.fromJson(data, IndustryCount.class);
    }

    public static class IndustryCount {
        /**
         * All three fields are strings as they arrive in the reply, so counts must be parsed
         * before any arithmetic, e.g. "12" to 12.
         */
        public String titleCount;
        public String dataCount;
        public String description;
    }
}
