/*
 * Builds the "BrandFollow" request: the constructor fixes a brand id and a user id,
 * getRequestParams adds them to the base parameters, and parseData hands back the inherited resp.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Follows a brand. */
public class BrandFollowApi extends BaseApi<BaseApi.Response> {

    private String brandId;
    private String userId;

    public BrandFollowApi(String brandId, String userId) {
        super("BrandFollow");
        this.brandId = brandId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("brandid", brandId);
        map.put("userid", userId);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The data argument is not read; the result is whatever resp already holds.
        return resp;
    }
}
