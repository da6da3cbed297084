/*
 * Requests "GetBrandIndustry" for a brand id and a user id and decodes the reply into a
 * CompanyListBean with the inherited gson.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.CompanyListBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** The supplier companies of a brand. */
public class GetBrandIndustryApi extends BaseApi<CompanyListBean> {

    private String brandId;
    private String userId;

    public GetBrandIndustryApi(String brandId, String userId) {
        super("GetBrandIndustry");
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
    public CompanyListBean parseData(String data) {
        // The whole data string is read as one object; malformed JSON makes Gson throw
        // JsonSyntaxException rather than return a partial bean.
        return gson.fromJson(data, CompanyListBean.class);
    }
}
