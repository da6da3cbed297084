/*
 * Fetches the products of one brand, sent as "brandid", and returns them as BrandBean objects
 * built from each row of the response's "L" array.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetBrandProductsApi extends BaseApi<List<BrandBean>> {
    String brandId;

    public GetBrandProductsApi(String brandId) {
        super("UW5KaGJRbkpoYm1SZlVISnZaSFZqZEhNCg");
        this.brandId = brandId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("brandid", brandId);
        return params;
    }

    @Override
    public List<BrandBean> parseData(String json) {
        Map<String, Object> map = jsonToMap(json);
        List<List<String>> L = (List<List<String>>) map.get("L");
        List<BrandBean> list = new ArrayList<>();
        // Products reuse BrandBean with only id, name and logo set from columns 0 to 2, so a row
        // with fewer than three entries throws IndexOutOfBoundsException.
        for (List l : L) {
            BrandBean bean = new BrandBean();
            bean.setId((String) l.get(0));
            bean.setName((String) l.get(1));
            bean.setLogo((String) l.get(2));
            list.add(bean);
        }
        return list;
    }
}
