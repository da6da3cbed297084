/*
 * Sends a "ShareDelete" call carrying the user and share ids; the reply text itself is not parsed.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Deletes the user's share. */
public class ShareDeleteApi extends BaseApi<BaseApi.Response> {

    private String userId;
    private String shareId;

    public ShareDeleteApi(String userId, String shareId) {
        super("ShareDelete");
        this.userId = userId;
        this.shareId = shareId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Both ids travel as given; a null id is put into the map as null.
        map.put("userid", userId);
        map.put("id", shareId);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The data argument is ignored; the inherited resp is handed back as the result.
        return resp;
    }
}
