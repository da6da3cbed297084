/*
 * Sends a single UserId parameter and lets Gson map the whole response body onto BaseApi.Response.
 * Gson fills that class's fields by matching JSON names and ignores keys it does not declare.
 */
package com.bm.pollutionmap.http.api;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class GetSignApi extends BaseApi<BaseApi.Response> {

    String userId;

    public GetSignApi(String userId) {
        super("VlhObGNWWE5sY2xOcFoyNAo");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("UserId", userId);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String json) {
        Gson gson = new Gson();
        Response response = gson.fromJson(json, Response.class);
        return response;
    }

}
