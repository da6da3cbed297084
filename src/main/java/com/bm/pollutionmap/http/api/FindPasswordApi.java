/*
 * Sends "FindPassword" with account, new password and type after the base parameters, and parses
 * the reply with gson into a V2 response.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Sets a new password after the e-mail code was checked. */
public class FindPasswordApi extends BaseV2Api<BaseV2Api.Response> {

    private String account;
    private String password;
    private String type;

    public FindPasswordApi(String account, String password, String type) {
        super("FindPassword");
        this.account = account;
        this.password = password;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("account", account);
        // The password goes into the map exactly as the caller passed it, with no change made
        // here.
        map.put("password", password);
        map.put("type", type);
        return map;
    }

    @Override
    public BaseV2Api.Response parseData(String data) {
        // The result is a new Response parsed from the reply text, not the base's resp field.
        return gson.fromJson(data, Response.class);
    }
}
