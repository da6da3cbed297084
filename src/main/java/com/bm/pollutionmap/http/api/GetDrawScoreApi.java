/*
 * Calls a fixed endpoint with only the base parameters and returns the reply text unchanged.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/**
 * 领取惊喜红包
 */
public class GetDrawScoreApi extends BaseApi<String> {

    public GetDrawScoreApi() {
        super("VlhObGNWWE5sY2tObGJuUmxjbDlIWlhSVFkyOXlaVVZUWTI5eVpRCg");
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        return super.getRequestParams();
    }

    @Override
    public String parseData(String data) {
        // No parsing: the caller must read the raw string.
        return data;
    }
}
