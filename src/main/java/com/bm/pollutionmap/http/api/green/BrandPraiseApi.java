/*
 * Builds the "BrandPraise" request from a brand id and a user id, sent as "brandid" and "userid"
 * after the base parameters; the result is the inherited resp.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Praises a brand. */
public class BrandPraiseApi extends BaseApi<BaseApi.Response> {

    private String brandId;
    private String userId;

    public BrandPraiseApi(String brandId, String userId) {
        super("BrandPraise");
        this.brandId = brandId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        // LinkedHashMap keeps insertion order, so the two ids come after the base entries.
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("brandid", brandId);
        map.put("userid", userId);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
