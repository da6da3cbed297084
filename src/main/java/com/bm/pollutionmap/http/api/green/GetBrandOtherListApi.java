/*
 * Fetches further brands for one brand type: the constructor's type id is sent as "brandtypeid",
 * and parseData turns each row of "L" into a BrandBean.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//扩展品牌
public class GetBrandOtherListApi extends BaseApi<List<BrandBean>> {
    String brandtypeid;

    public GetBrandOtherListApi(String brandtypeid) {
        super("UW5KaGJRbkpoYm1SZlQzUm9aWEpDY21GdVpBCg");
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
        // Only columns 0 to 2 (id, name, logo) are read. The other BrandBean fields keep the
        // bean's defaults, and extra columns are ignored.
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
