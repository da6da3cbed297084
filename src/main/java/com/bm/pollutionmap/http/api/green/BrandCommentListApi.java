/*
 * Fetches the message wall of one brand and maps the rows of the reply into a list of
 * BrandCommentBean with gson.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandCommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** The message wall of a brand. */
public class BrandCommentListApi extends BaseApi<List<BrandCommentBean>> {

    private String brandId;

    public BrandCommentListApi(String brandId) {
        super("BrandCommentList");
        this.brandId = brandId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("brandid", brandId);
        return map;
    }

    @Override
    public List<BrandCommentBean> parseData(String data) {
        // gsonList is given "L" as the key that holds the rows.
        return gsonList(data, "L", BrandCommentBean.class);
    }
}
