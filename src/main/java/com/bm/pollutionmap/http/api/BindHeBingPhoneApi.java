/*
 * Sends "BindHeBingPhone" with the phone, its code, the other account's id and this user's id, and
 * parses the reply text into a V2 response. It merges into the account that already holds the
 * phone.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Merges this account into the one that already holds the phone. */
public class BindHeBingPhoneApi extends BaseV2Api<BaseV2Api.Response> {

    private String phone;
    private String code;
    private String otherUserId;
    private String userId;

    public BindHeBingPhoneApi(String phone, String code, String otherUserId, String userId) {
        super("BindHeBingPhone");
        this.phone = phone;
        this.code = code;
        this.otherUserId = otherUserId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("phone", phone);
        map.put("code", code);
        // The account that holds the phone goes under "fid". This can be the fId that a
        // BindPhoneApi reply carries with status 2.
        map.put("fid", otherUserId);
        map.put("userid", userId);
        return map;
    }

    @Override
    public BaseV2Api.Response parseData(String data) {
        // The reply is parsed with gson into a new Response rather than returned as the base's
        // resp field.
        return gson.fromJson(data, Response.class);
    }
}
