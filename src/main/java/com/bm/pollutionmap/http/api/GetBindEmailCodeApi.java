/*
 * Sends "ModifyUser_EmailSendCode" with the e-mail and user id, and returns the base's response
 * unparsed. It comes before BindEmailValidateCodeApi checks the code.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Sends a code to the e-mail address to be bound. */
public class GetBindEmailCodeApi extends BaseApi<BaseApi.Response> {

    private String email;
    private String userId;

    public GetBindEmailCodeApi(String email, String userId) {
        super("ModifyUser_EmailSendCode");
        this.email = email;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("email", email);
        map.put("userid", userId);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The reply text is ignored; the caller only gets the base's resp field.
        return resp;
    }
}
