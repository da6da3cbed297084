/*
 * Requests "GetBrandScores" for a brand id and decodes the reply into ScoreResponse, whose list
 * field collects BrandScoreBean items.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandScoreBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** The score items of a brand ("list"). */
public class GetBrandScoresApi extends BaseApi<GetBrandScoresApi.ScoreResponse> {

    private String brandId;

    public GetBrandScoresApi(String brandId) {
        super("GetBrandScores");
        this.brandId = brandId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("brandid", brandId);
        return map;
    }

    @Override
    public GetBrandScoresApi.ScoreResponse parseData(String data) {
        // With Gson's default field naming, list is filled from a "list" key; if the reply lacks
        // it, list stays null, so callers must check before iterating.
        return gson.fromJson(data, ScoreResponse.class);
    }

    public static class ScoreResponse {
        public List<BrandScoreBean> list;
    }
}
