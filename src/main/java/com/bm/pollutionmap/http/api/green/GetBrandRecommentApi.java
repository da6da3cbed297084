/*
 * Fetches the brand recommendation and hands the whole response text to the BrandRecommend
 * constructor instead of going through jsonToMap.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandRecommend;
import com.bm.pollutionmap.http.api.BaseApi;

import org.json.JSONException;

public class GetBrandRecommentApi extends BaseApi<BrandRecommend> {
    public GetBrandRecommentApi() {
        super("UW5KaGJRbkpoYm1SZlZHOXdVR2xqZEhWeVpWOURiMjUwWlc1MAo");
    }

    @Override
    public BrandRecommend parseData(String json) {
        BrandRecommend brandRecommend = null;
        try {
            brandRecommend = new BrandRecommend(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return brandRecommend;
    }
}
