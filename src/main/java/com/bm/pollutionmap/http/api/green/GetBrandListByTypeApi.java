/*
 * Lists the brands of one brand type: the constructor's type id is sent as "brandtypeid", and
 * parseData builds a BrandBean for each row of "L" that carries score and level in place of
 * description and image.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetBrandListByTypeApi extends BaseApi<List<BrandBean>> {
    String brandtypeid;

    public GetBrandListByTypeApi(String brandtypeid) {
        super("UW5KaGJRbkpoYm1SZlUybHVaMnhsVkhsd1pVRnNiRUp5WVc1awo");
        this.brandtypeid = brandtypeid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("brandtypeid", brandtypeid);
        return map;
    }

    @Override
    public List<BrandBean> parseData(String json) {
        Map<String, Object> map = jsonToMap(json);
        List<List<String>> L = (List<List<String>>) map.get("L");
        List<BrandBean> list = new ArrayList<>();
        // The row layout differs from the plain brand list: index 3 is score, index 4 is sort and
        // index 5 is level.
        for (List l : L) {
            BrandBean bean = new BrandBean();
            bean.setId((String) l.get(0));
            bean.setName((String) l.get(1));
            bean.setLogo((String) l.get(2));
            bean.setScore((String) l.get(3));
            bean.setSort((String) l.get(4));
            bean.setLevel((String) l.get(5));
            // Column 6 is assigned straight to the weibo field because no setter is used for it.
            bean.weibo = (String) l.get(6);
            list.add(bean);
        }
        return list;
    }
}
