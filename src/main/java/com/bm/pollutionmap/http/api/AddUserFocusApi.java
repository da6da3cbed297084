/*
 * Sends a follow request from one user to another. Only the reply's status fields reach the
 * callback.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Follows another user. */
public class AddUserFocusApi extends BaseApi<BaseApi.Response> {

    private String userId;
    private String otherUserId;

    public AddUserFocusApi(String userId, String otherUserId) {
        super("UserCenter_AddUsers");
        this.userId = userId;
        this.otherUserId = otherUserId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        map.put("otheruserid", otherUserId);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // BaseApi fills resp from the reply just before calling this.
        return resp;
    }
}
