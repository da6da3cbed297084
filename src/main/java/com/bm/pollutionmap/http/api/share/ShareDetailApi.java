/*
 * Fetches one share's details: the share id, the caller's position and a token form the
 * "ShareDetail" request, and gson maps the reply onto ShareBean.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** One share of the old share screen. */
public class ShareDetailApi extends BaseApi<ShareBean> {

    private String shareId;
    private double latitude;
    private double longitude;
    private String token;

    public ShareDetailApi(String shareId, double latitude, double longitude, String token) {
        super("ShareDetail");
        this.shareId = shareId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.token = token;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", shareId);
        // Coordinates go out through String.valueOf, so 31.23 becomes "31.23" and an unset 0.0
        // becomes "0.0".
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        map.put("token", token);
        return map;
    }

    @Override
    public ShareBean parseData(String data) {
        // Gson fills ShareBean by matching reply keys to its fields; keys with no matching field
        // are dropped.
        return gson.fromJson(data, ShareBean.class);
    }
}
