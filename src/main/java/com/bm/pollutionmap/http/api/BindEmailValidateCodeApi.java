/*
 * Sends "ModifyUser_EmailValidateCode" with the e-mail and code placed after the base parameters,
 * and returns the base's response without parsing the reply.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Checks the code sent to the e-mail address. */
public class BindEmailValidateCodeApi extends BaseApi<BaseApi.Response> {

    private String email;
    private String code;

    public BindEmailValidateCodeApi(String email, String code) {
        super("ModifyUser_EmailValidateCode");
        this.email = email;
        this.code = code;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("email", email);
        map.put("code", code);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The data argument is ignored, so any extra fields in the reply are dropped.
        return resp;
    }
}
