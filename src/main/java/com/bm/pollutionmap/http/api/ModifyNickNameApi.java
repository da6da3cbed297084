/*
 * Sends a new nickname for a user id. The constructor stores both values, and getRequestParams
 * adds them under "userid" and "nickname".
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Changes the nickname. */
public class ModifyNickNameApi extends BaseApi<BaseApi.Response> {

    private String userId;
    private String nickName;

    public ModifyNickNameApi(String userId, String nickName) {
        super("ModifyNickName");
        this.userId = userId;
        this.nickName = nickName;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        map.put("nickname", nickName);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The reply text is ignored and the inherited resp field is returned.
        return resp;
    }
}
