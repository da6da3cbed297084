/*
 * Requests "GetBrandDetail" for a brand id plus a user id and decodes the whole reply into a
 * BrandBean with the inherited gson.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** A brand with the user's follow/praise state. */
public class GetBrandDetailApi extends BaseApi<BrandBean> {

    private String brandId;
    private String userId;

    public GetBrandDetailApi(String brandId, String userId) {
        super("GetBrandDetail");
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
    public BrandBean parseData(String data) {
        // Unlike the list calls, the data is read as a single object, not through an "L" key;
        // malformed JSON makes Gson throw.
        return gson.fromJson(data, BrandBean.class);
    }
}
