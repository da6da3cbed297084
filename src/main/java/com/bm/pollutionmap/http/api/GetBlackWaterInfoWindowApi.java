/*
 * Sends "GetBlackWaterInfoWindow" with a point id under "id" and hands the raw reply text to the
 * callback without any parsing.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Info window of a black water point ("D", "WT", "MS", ...); the callback gets the reply text. */
public class GetBlackWaterInfoWindowApi extends BaseApi<String> {

    private String pointId;

    public GetBlackWaterInfoWindowApi(String pointId) {
        super("GetBlackWaterInfoWindow");
        this.pointId = pointId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", pointId);
        return map;
    }

    @Override
    public String parseData(String data) {
        // Returns the text unchanged, so the caller must read keys such as "D" itself.
        return data;
    }
}
