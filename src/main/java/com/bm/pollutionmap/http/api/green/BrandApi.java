/*
 * Provides a static helper that cannot be instantiated and fetches a brand's CITI or CATI ranking.
 * Both public methods go through ranking, which builds a one-off BaseV2Api for the given endpoint
 * name, sends the brand id, reads the rows under "L" and runs the request at once. Callers
 * therefore get results only through the callback.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.http.api.BaseV2Api;

import java.util.LinkedHashMap;
import java.util.List;

/** The supply-chain rankings (CITI, CATI) of an industry's brands: rows under "L". */
public final class BrandApi {

    private BrandApi() {
    }

    public static void getCitiRanking(String brandId, BaseV2Api.INetCallback<List<BrandBean>> callback) {
        ranking("Brand_CITI_Ranking", brandId, callback);
    }

    public static void getCatiRanking(String brandId, BaseV2Api.INetCallback<List<BrandBean>> callback) {
        ranking("Brand_CATI_Ranking", brandId, callback);
    }

    private static void ranking(String name, String brandId, BaseV2Api.INetCallback<List<BrandBean>> callback) {
        BaseV2Api<List<BrandBean>> api = new BaseV2Api<List<BrandBean>>(name) {
            @Override
            public LinkedHashMap<String, String> getRequestParams() {
                LinkedHashMap<String, String> map = super.getRequestParams();
                map.put("brandid", brandId);
                return map;
            }

            @Override
            public List<BrandBean> parseData(String data) {
                return gsonList(data, "L", BrandBean.class);
            }
        };
        // The callback is attached before execute so that it is in place when the request runs.
        api.setCallback(callback);
        api.execute();
    }
}
