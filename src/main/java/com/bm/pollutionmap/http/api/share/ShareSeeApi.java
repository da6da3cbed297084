/*
 * Sends a "ShareWall_See" call with the share id and user id; only the inherited resp comes back.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Counts a view of a share by the user. */
public class ShareSeeApi extends BaseApi<BaseApi.Response> {

    private String shareId;
    private String userId;

    public ShareSeeApi(String shareId, String userId) {
        super("ShareWall_See");
        this.shareId = shareId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The share id goes under "id", as in most share calls here, and the user id under
        // "userid".
        map.put("id", shareId);
        map.put("userid", userId);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The data argument is not read; resp is returned.
        return resp;
    }
}
