/*
 * The undo of ShareFocusApi: the same id and token parameters go to "ShareFocusCancel", and the
 * reply text is returned as is.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Takes back a like on the old share screen; the callback gets the reply text. */
public class ShareFocusCancelApi extends BaseApi<String> {

    private String shareId;
    private String token;

    public ShareFocusCancelApi(String shareId, String token) {
        super("ShareFocusCancel");
        this.shareId = shareId;
        this.token = token;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", shareId);
        // Keys match ShareFocusApi, so only the call name tells the two requests apart.
        map.put("token", token);
        return map;
    }

    @Override
    public String parseData(String data) {
        // data is returned unparsed, so the caller must read any status from the raw text.
        return data;
    }
}
