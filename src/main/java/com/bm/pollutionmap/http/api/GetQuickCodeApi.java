/*
 * Builds a "GetQuickCode" request on BaseV2Api with one phone number, and maps the reply onto
 * BaseV2Api.Response with Gson.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Sends a login code to the phone. */
public class GetQuickCodeApi extends BaseV2Api<BaseV2Api.Response> {

    private String phone;

    public GetQuickCodeApi(String phone) {
        super("GetQuickCode");
        this.phone = phone;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("phone", phone);
        return map;
    }

    @Override
    public BaseV2Api.Response parseData(String data) {
        // Response.class resolves here to the nested type inherited from BaseV2Api.
        return gson.fromJson(data, Response.class);
    }
}
