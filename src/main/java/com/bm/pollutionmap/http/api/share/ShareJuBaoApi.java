/*
 * Sends a "ShareJuBao" call naming the acting user, the other user and the type; the reply body is
 * not parsed.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Reports or blocks a user (type). */
public class ShareJuBaoApi extends BaseApi<BaseApi.Response> {

    private String userId;
    private String otherUserId;
    private String type;

    public ShareJuBaoApi(String userId, String otherUserId, String type) {
        super("ShareJuBao");
        this.userId = userId;
        this.otherUserId = otherUserId;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        // The other user's id goes out under "hmduserid".
        map.put("hmduserid", otherUserId);
        // type is passed through as a string without any check, so the caller decides which values
        // are sent.
        map.put("type", type);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The reply data is ignored and the inherited resp is returned.
        return resp;
    }
}
