/*
 * Sends a "ShareFocus" call with the share id and token and passes the reply through untouched.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Likes a share on the old share screen; the callback gets the reply text. */
public class ShareFocusApi extends BaseApi<String> {

    private String shareId;
    private String token;

    public ShareFocusApi(String shareId, String token) {
        super("ShareFocus");
        this.shareId = shareId;
        this.token = token;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", shareId);
        // The token is sent unchanged; this call carries no user id.
        map.put("token", token);
        return map;
    }

    @Override
    public String parseData(String data) {
        // No parsing: the callback receives exactly the text the base class handed in.
        return data;
    }
}
