/*
 * Requests the brands of one index for one user in a chosen order: the three constructor arguments
 * become the "indexid", "userid" and "sort" parameters, and parseData maps each row of "L" to a
 * BrandBean with a follow flag.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetBrandIndexApi extends BaseApi<List<BrandBean>> {
    String indexId;
    String userId;
    String sortId;

    public GetBrandIndexApi(String indexId, String sortId, String userId) {
        super("UW5KaGJRbkpoYm1SZlIyVjBRbkpoYm1RCg");
        this.indexId = indexId;
        this.sortId = sortId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("indexid", indexId);
        map.put("userid", userId);
        map.put("sort", sortId);
        return map;
    }

    @Override
    public List<BrandBean> parseData(String json) {
        Map<String, Object> map = jsonToMap(json);
        List<List<String>> L = (List<List<String>>) map.get("L");
        List<BrandBean> list = new ArrayList<>();
        // An empty "L" array yields an empty list, and each row must hold at least seven entries.
        for (List l : L) {
            BrandBean bean = new BrandBean();
            bean.setId((String) l.get(0));
            bean.setName((String) l.get(1));
            bean.setLogo((String) l.get(2));
            bean.setDesc((String) l.get(3));
            bean.setImage((String) l.get(4));
            bean.setSort((String) l.get(5));
            // isFocus is true only when column 6 equals "1" exactly, so "0", "" or "true" all give
            // false, and a null entry throws NullPointerException.
            bean.isFocus = ((String) l.get(6)).equals("1");
            list.add(bean);
        }
        return list;
    }
}
