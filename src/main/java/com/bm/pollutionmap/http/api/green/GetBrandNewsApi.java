/*
 * Fetches current news for one brand, sent as "brandid", and maps each row of "L" to a
 * BrandDynamicBean. Unlike the history variant, titles and summaries stay raw strings and the
 * history flag is not set.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandDynamicBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetBrandNewsApi extends BaseApi<List<BrandDynamicBean>> {
    private final String brandId;

    public GetBrandNewsApi(String brandid) {
        super("UW5KaGJRbkpoYm1SZlRtVjNjdwo");
        this.brandId = brandid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("brandid", brandId);
        return params;
    }

    @Override
    public List<BrandDynamicBean> parseData(String json) {
        Map<String, Object> map = jsonToMap(json);
        List<List<String>> mapList = (List<List<String>>) map.get("L");
        List<BrandDynamicBean> dynamicBeenList = new ArrayList<>();
        for (List<String> m : mapList) {
            BrandDynamicBean bean = new BrandDynamicBean();
            bean.setId(m.get(0));
            bean.setTitle(m.get(1));
            bean.setSummary(m.get(2));
            bean.setSpace(m.get(3));
            // Company type comes from column 7 and operate type from column 5, so each row needs
            // at least eight entries. Both must parse as integers, or a NumberFormatException
            // escapes parseData.
            bean.setComponyType(Integer.parseInt(m.get(7)));
            bean.setOperateType(Integer.parseInt(m.get(5)));
            bean.setTime(m.get(6));
            dynamicBeenList.add(bean);
        }
        return dynamicBeenList;
    }
}
