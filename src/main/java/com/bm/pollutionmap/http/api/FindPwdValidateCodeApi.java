/*
 * Sends "FindPwdValidateCode" with account, code and type, and returns the base's response. It
 * runs before FindPasswordApi sets the new password.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Checks a password-reset code. */
public class FindPwdValidateCodeApi extends BaseApi<BaseApi.Response> {

    private String account;
    private String code;
    private String type;

    public FindPwdValidateCodeApi(String account, String code, String type) {
        super("FindPwdValidateCode");
        this.account = account;
        this.code = code;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("account", account);
        map.put("code", code);
        map.put("type", type);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The reply text is not parsed; the outcome the caller sees is the base's resp field.
        return resp;
    }
}
