/*
 * Fetches the brand list with no parameters beyond BaseApi's own, and parseData reads each row of
 * the response's "L" array into a BrandBean.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetBrandListApi extends BaseApi<List<BrandBean>> {
    public GetBrandListApi() {
        super("UW5KaGJRbkpoYm1SZlIyVjBRbkpoYm1SQlRFdwo");
    }

    @Override
    public List<BrandBean> parseData(String json) {
        Map<String, Object> map = jsonToMap(json);
        List<List<String>> L = (List<List<String>>) map.get("L");
        List<BrandBean> list = new ArrayList<>();
        // Columns 0 to 5 fill id, name, logo, description, image and sort in that order, and any
        // later columns are ignored.
        for (List l : L) {
            BrandBean bean = new BrandBean();
            bean.setId((String) l.get(0));
            bean.setName((String) l.get(1));
            bean.setLogo((String) l.get(2));
            bean.setDesc((String) l.get(3));
            bean.setImage((String) l.get(4));
            bean.setSort((String) l.get(5));
            list.add(bean);
        }
        return list;
    }
}
