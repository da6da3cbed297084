/*
 * Posts a user's feedback text for the encyclopedia section, sending "userid" and "content" after
 * the base parameters.
 */
package com.bm.pollutionmap.http.api.baike;

import com.bm.pollutionmap.http.api.BaseApi;

import java.util.LinkedHashMap;

public class BaikeFeedbackApi extends BaseApi<BaseApi.Response> {
    String userid, content;

    public BaikeFeedbackApi(String userid, String content) {
        super("UVdSa1JRV1JrUlc1amVXTnNiM0JsWkdsaGMwMWxjM05oWjJVCg");
        this.userid = userid;
        this.content = content;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("userid", userid);
        params.put("content", content);
        return params;
    }

    @Override
    public Response parseData(String data) {
        // Returns the inherited resp object instead of parsing data, so the result is whatever the
        // base class holds in resp.
        return resp;
    }
}
