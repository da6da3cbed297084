/*
 * Checks a phone reset code and sets the new password in a single "FindPwdValidateCodeAndEdit"
 * request, then parses the reply into a V2 response with gson.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Checks a phone reset code and sets the new password in one call. */
public class FindPwdValidateCodeAndEditApi extends BaseV2Api<BaseV2Api.Response> {

    private String account;
    private String password;
    private String type;
    private String code;

    /**
     * The constructor order (account, code, type, password) differs from the order of the fields
     * and parameters. Callers must pass the code second; a swap still compiles because every
     * argument is a String.
     */
    public FindPwdValidateCodeAndEditApi(String account, String code, String type, String password) {
        super("FindPwdValidateCodeAndEdit");
        this.account = account;
        this.password = password;
        this.type = type;
        this.code = code;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("account", account);
        map.put("password", password);
        map.put("type", type);
        map.put("code", code);
        return map;
    }

    @Override
    public BaseV2Api.Response parseData(String data) {
        // The reply is parsed fresh into Response.
        return gson.fromJson(data, Response.class);
    }
}
