/*
 * Requests "GetShareContent" for a share id with the caller's coordinates, a user id, a cache key
 * and a tab type, and decodes the whole reply into a ShareBean.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** One share, for a message that refers to it. */
public class GetShareContentApi extends BaseApi<ShareBean> {

    private String shareId;
    private double latitude;
    private double longitude;
    private String userId;
    private String cacheKey;
    private String tabType;

    public GetShareContentApi(String shareId, double latitude, double longitude, String userId, String cacheKey, String tabType) {
        super("GetShareContent");
        this.shareId = shareId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userId = userId;
        this.cacheKey = cacheKey;
        this.tabType = tabType;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", shareId);
        // String.valueOf(double) gives Java's double text, so 31.23 becomes "31.23", but very
        // small or very large magnitudes use exponent form, such as "1.0E-4".
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        map.put("userid", userId);
        // cacheKey and tabType are forwarded unchanged under "huancun" and "tabtype".
        map.put("huancun", cacheKey);
        map.put("tabtype", tabType);
        return map;
    }

    @Override
    public ShareBean parseData(String data) {
        return gson.fromJson(data, ShareBean.class);
    }
}
