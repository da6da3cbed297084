/*
 * Requests one page of "GetBrandHistoryNewsV1" for a brand and turns the reply's "L" entry into
 * BrandDynamicBean items.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandDynamicBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** One page of a brand's news history. */
public class GetBrandHistoryNewsV1Api extends BaseApi<List<BrandDynamicBean>> {

    private String brandId;
    /**
     * Only the page number is sent; no page size parameter is added here.
     */
    private int pageIndex;

    public GetBrandHistoryNewsV1Api(String brandId, int pageIndex) {
        super("GetBrandHistoryNewsV1");
        this.brandId = brandId;
        this.pageIndex = pageIndex;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("brandid", brandId);
        // String.valueOf turns an index such as 3 into "3"; note the capitalised key, unlike the
        // lower-case "brandid".
        map.put("PageIndex", String.valueOf(pageIndex));
        return map;
    }

    @Override
    public List<BrandDynamicBean> parseData(String data) {
        return gsonList(data, "L", BrandDynamicBean.class);
    }
}
