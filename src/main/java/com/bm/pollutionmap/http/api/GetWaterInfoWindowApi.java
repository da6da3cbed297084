/*
 * Requests "GetWaterInfoWindow" for one point and passes the raw reply string to the callback,
 * leaving the caller to read its fields.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Info window of a water point ("N", "L", ...); the callback gets the reply text. */
public class GetWaterInfoWindowApi extends BaseApi<String> {

    private String pointId;

    public GetWaterInfoWindowApi(String pointId) {
        super("GetWaterInfoWindow");
        this.pointId = pointId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The point id goes under the plain key "id".
        map.put("id", pointId);
        return map;
    }

    @Override
    public String parseData(String data) {
        return data;
    }
}
