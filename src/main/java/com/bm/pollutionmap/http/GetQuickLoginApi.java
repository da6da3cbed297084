/*
 * Builds the quick-login request. The constructors store the phone, SMS code and invitation code,
 * getRequestParams adds them after the inherited fields, and parseData maps the whole reply onto
 * UserInfo.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.http.api.BaseV2Api;

import java.util.LinkedHashMap;

/** Signs in with a phone number and its SMS code (and an optional invitation code), as LoginApi answers. */
public class GetQuickLoginApi extends BaseV2Api<UserInfo> {

    private final String phone;
    private final String code;
    private final String inviteCode;

    public GetQuickLoginApi(String phone, String code) {
        // The two-argument form still sends an invitecode field, with an empty value, rather than
        // leaving the key out.
        this(phone, code, "");
    }

    public GetQuickLoginApi(String phone, String code, String inviteCode) {
        super("GetQuickLogin");
        this.phone = phone;
        this.code = code;
        this.inviteCode = inviteCode;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("phone", phone);
        map.put("code", code);
        map.put("invitecode", inviteCode);
        return map;
    }

    @Override
    public UserInfo parseData(String data) {
        // Maps the whole reply object onto UserInfo, not an array or sub-key inside it.
        return gson.fromJson(data, UserInfo.class);
    }
}
