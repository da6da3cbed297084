/*
 * Sends "GetBindPhoneCode" with the phone and user id so a code is texted before BindPhoneApi, and
 * parses the reply into a V2 response.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Sends a code to the phone to be bound. */
public class GetBindPhoneCodeApi extends BaseV2Api<BaseV2Api.Response> {

    private String phone;
    private String userId;

    public GetBindPhoneCodeApi(String phone, String userId) {
        super("GetBindPhoneCode");
        this.phone = phone;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("phone", phone);
        map.put("userid", userId);
        return map;
    }

    @Override
    public BaseV2Api.Response parseData(String data) {
        // The result is a new Response parsed from the reply with gson, not the base's resp field.
        return gson.fromJson(data, Response.class);
    }
}
