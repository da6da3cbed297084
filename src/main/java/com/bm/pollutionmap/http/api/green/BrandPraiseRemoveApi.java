/*
 * Builds the "BrandPraiseRemove" request with the same "brandid" and "userid" parameters as
 * BrandPraiseApi, and the same inherited resp as its result.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Takes back the praise of a brand. */
public class BrandPraiseRemoveApi extends BaseApi<BaseApi.Response> {

    private String brandId;
    private String userId;

    public BrandPraiseRemoveApi(String brandId, String userId) {
        super("BrandPraiseRemove");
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
        // Nothing is parsed from data; callers read the outcome from resp.
        return resp;
    }
}
