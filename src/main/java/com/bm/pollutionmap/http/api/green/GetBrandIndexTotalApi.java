/*
 * Requests "GetBrandIndexTotal" with a page number and a user id and decodes the whole reply into
 * one BrandTotalBean.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandTotalBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** One page (5 brands) of the selected brands. */
public class GetBrandIndexTotalApi extends BaseApi<BrandTotalBean> {

    private int pageIndex;
    private String userId;

    public GetBrandIndexTotalApi(int pageIndex, String userId) {
        super("GetBrandIndexTotal");
        this.pageIndex = pageIndex;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The int index is sent as text, so page 0 goes out as "0"; the key is "PageIndex" with
        // capitals.
        map.put("PageIndex", String.valueOf(pageIndex));
        map.put("userid", userId);
        return map;
    }

    @Override
    public BrandTotalBean parseData(String data) {
        return gson.fromJson(data, BrandTotalBean.class);
    }
}
