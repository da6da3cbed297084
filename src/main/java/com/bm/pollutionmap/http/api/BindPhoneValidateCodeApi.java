/*
 * Sends a phone value and a code to a fixed endpoint and maps the JSON reply onto BaseApi.Response
 * with Gson.
 */
package com.bm.pollutionmap.http.api;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class BindPhoneValidateCodeApi extends BaseApi<BaseApi.Response> {

    /**
     * Holds the constructor's condition argument, which is sent under the key Phone.
     */
    String input;

    String code;

    public BindPhoneValidateCodeApi(String condition, String code) {
        super("VFc5a2FUVzlrYVdaNVZYTmxjbDlRYUc5dVpWWmhiR2xrWVhSbFEyOWtaUQo");
        this.input = condition;
        this.code = code;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("Phone", input);
        map.put("Code", code);
        return map;
    }

    @Override
    public Response parseData(String data) {
        // A new Gson instance is built for each parse; data must be JSON that matches Response.
        return new Gson().fromJson(data, Response.class);
    }

}
