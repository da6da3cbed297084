/*
 * Builds a "GetPwsValidateCode" request on BaseV2Api with the account and its kind, and maps the
 * reply onto BaseV2Api.Response with Gson.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Sends a password-reset code to the phone or e-mail address ("phone"/"email"). */
public class GetPwsValidateCodeApi extends BaseV2Api<BaseV2Api.Response> {

    private String account;
    private String type;

    public GetPwsValidateCodeApi(String account, String type) {
        super("GetPwsValidateCode");
        this.account = account;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("account", account);
        // Both are sent as given; this class does not compare account against type.
        map.put("type", type);
        return map;
    }

    @Override
    public BaseV2Api.Response parseData(String data) {
        return gson.fromJson(data, Response.class);
    }
}
