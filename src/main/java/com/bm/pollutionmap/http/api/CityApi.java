/*
 * Groups requests about one city as nested classes under a holder that is never instantiated.
 * CityRefreshTask sends the city and user id under "CityRefresh" and hands back the base's resp
 * unchanged.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Requests about a single city. */
public final class CityApi {

    /**
     * Private, so only the nested request classes are ever used.
     */
    private CityApi() {
    }

    /** Asks the server to refresh a followed city's data for the user; the answer is not used. */
    public static class CityRefreshTask extends BaseApi<BaseApi.Response> {

        private final String cityId;
        private final String userId;

        public CityRefreshTask(String cityId, String userId) {
            super("CityRefresh");
            this.cityId = cityId;
            this.userId = userId;
        }

        @Override
        public LinkedHashMap<String, String> getRequestParams() {
            LinkedHashMap<String, String> map = super.getRequestParams();
            map.put("cityid", cityId);
            map.put("userid", userId);
            return map;
        }

        @Override
        public Response parseData(String data) {
            // The reply text is not parsed, which matches the caller not using the answer.
            return resp;
        }
    }
}
