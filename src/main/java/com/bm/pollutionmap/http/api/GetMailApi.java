/*
 * Requests "GetMail" with an address and the user id; the reply body itself is not parsed.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Sends a code to an e-mail address for the company authentication. */
public class GetMailApi extends BaseApi<BaseApi.Response> {

    private String email;
    private String userId;

    public GetMailApi(String email, String userId) {
        super("GetMail");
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
        // Returns the inherited resp field and ignores data, so the callback gets whatever that
        // field holds when parsing runs.
        return resp;
    }
}
