/*
 * Sends the old and the new password for a user and maps the reply onto a status object with gson.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Changes the password (an empty old password sets a first one). */
public class ModifyPasswordApi extends BaseV2Api<BaseV2Api.Response> {

    private String oldPassword;
    private String newPassword;
    private String userId;

    /**
     * Order is old password, new password, user id. All three are Strings, so a swapped call still
     * compiles; check call sites.
     */
    public ModifyPasswordApi(String oldPassword, String newPassword, String userId) {
        super("ModifyPassword");
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("oldpassword", oldPassword);
        map.put("newpassword", newPassword);
        map.put("userid", userId);
        return map;
    }

    @Override
    public BaseV2Api.Response parseData(String data) {
        // Response here resolves to the inherited BaseV2Api.Response.
        return gson.fromJson(data, Response.class);
    }
}
