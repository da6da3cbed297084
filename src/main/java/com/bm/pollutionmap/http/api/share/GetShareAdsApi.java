/*
 * Requests "GetShareAds" with only the base parameters and turns the reply's "L" entry into
 * ActivityBean items.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ActivityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** The banners of the share tab. */
public class GetShareAdsApi extends BaseApi<List<ActivityBean>> {

    /**
     * Takes no arguments; with no getRequestParams override, only the base parameters are sent.
     */
    public GetShareAdsApi() {
        super("GetShareAds");
    }

    @Override
    public List<ActivityBean> parseData(String data) {
        return gsonList(data, "L", ActivityBean.class);
    }
}
