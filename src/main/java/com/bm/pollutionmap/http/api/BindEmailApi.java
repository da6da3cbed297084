/*
 * Sends "BindEmail" with the e-mail and user id added after the base parameters, in that order,
 * because the map keeps insertion order.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Binds the checked e-mail address to the user. */
public class BindEmailApi extends BaseApi<BaseApi.Response> {

    private String email;
    private String userId;

    public BindEmailApi(String email, String userId) {
        super("BindEmail");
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
        // The reply text is not read; the result is the resp field that the base already holds.
        return resp;
    }
}
