/*
 * Sends a user id and a sex value to one backend endpoint and turns the JSON reply into the shared
 * BaseApi.Response type with a new Gson instance.
 */
package com.bm.pollutionmap.http.api;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class ModifySexApi extends BaseApi<BaseApi.Response> {
    String sex, userId;

    public ModifySexApi(String sex, String userId) {
        super("VFc5a2FUVzlrYVdaNVZYTmxjbDlUWlhnCg");
        this.sex = sex;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Keys are added after the base parameters, so "UserId" comes before "Sex" in the map's
        // insertion order.
        map.put("UserId", userId);
        map.put("Sex", sex);
        return map;
    }

    @Override
    public Response parseData(String data) {
        return new Gson().fromJson(data, Response.class);
    }
}
