/*
 * The undo of ShareZanApi: the same four parameters go to "ShareZanRemove", and the inherited resp
 * is returned.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.Tools;
import java.util.LinkedHashMap;

/** Takes back the like of a share. */
public class ShareZanRemoveApi extends BaseApi<BaseApi.Response> {

    private String shareId;
    private String userId;
    /**
     * cacheKey is sent under "huancun"; the two-argument constructor sets it to "".
     */
    private String cacheKey;

    public ShareZanRemoveApi(String shareId, String userId, String cacheKey) {
        super("ShareZanRemove");
        this.shareId = shareId;
        this.userId = userId;
        this.cacheKey = cacheKey;
    }

    public ShareZanRemoveApi(String shareId, String userId) {
        this(shareId, userId, "");
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        // "dt" is taken from Tools.getCurrentTime at build time, not when the object is created.
        map.put("dt", Tools.getCurrentTime());
        // As in ShareZanApi, the share id travels as "wallid".
        map.put("wallid", shareId);
        map.put("huancun", cacheKey);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The reply data is not read.
        return resp;
    }
}
