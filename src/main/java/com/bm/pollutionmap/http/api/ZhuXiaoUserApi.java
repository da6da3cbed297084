/*
 * Asks the server to delete the account of one user id and maps the reply with gson onto the
 * inherited BaseV2Api.Response.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Deletes the account. */
public class ZhuXiaoUserApi extends BaseV2Api<BaseV2Api.Response> {

    private String userId;

    public ZhuXiaoUserApi(String userId) {
        super("ZhuXiaoUser");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        return map;
    }

    @Override
    public BaseV2Api.Response parseData(String data) {
        return gson.fromJson(data, Response.class);
    }
}
