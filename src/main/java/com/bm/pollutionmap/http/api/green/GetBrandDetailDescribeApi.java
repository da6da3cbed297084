/*
 * Builds a request for one brand's detail description: the constructor passes a fixed endpoint
 * string to BaseApi and stores the brand id, which getRequestParams adds as "brandid" to the base
 * parameters.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.http.api.BaseApi;

import java.util.LinkedHashMap;

public class GetBrandDetailDescribeApi extends BaseApi<BaseApi.Response> {
    String brandId;

    public GetBrandDetailDescribeApi(String brandId) {
        super("UW5KaGJRbkpoYm1SZlIyVjBRbkpoYm1SRVpYUmhhV3hmUkdWelkzSnBZbVUK");
        this.brandId = brandId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("brandid", brandId);
        return map;
    }

    @Override
    public Response parseData(String json) {
        return resp;
    }
}
