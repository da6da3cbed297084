/*
 * Fetches the stories of one brand, sent as "brandid", and maps each row of the response's "L"
 * array to a BrandStoryBean.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandStoryBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetBrandStoryApi extends BaseApi<List<BrandStoryBean>> {
    private final String brandId;

    public GetBrandStoryApi(String brandid) {
        super("UW5KaGJRbkpoYm1SZlUzUnZjbWxsYzE5V00xOHgK");
        this.brandId = brandid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("brandid", brandId);
        return params;
    }

    @Override
    public List<BrandStoryBean> parseData(String json) {
        Map<String, Object> map = jsonToMap(json);
        // Rows are read as Object lists and converted with toString, so non-string values arrive
        // in their toString form, and a null entry in columns 0 to 4 throws NullPointerException.
        List<List<Object>> mapList = (List<List<Object>>) map.get("L");
        List<BrandStoryBean> storyBeenList = new ArrayList<>();
        for (List<Object> m : mapList) {
            BrandStoryBean bean = new BrandStoryBean();
            bean.setId(m.get(0).toString());
            bean.setTitle(m.get(1).toString());
            bean.setDesc(m.get(2).toString());
            bean.setType(m.get(3).toString());
            bean.setScore(m.get(4).toString());
            // Images come from column 6 as an unchecked List, and column 5 is not read.
            bean.setImages((List) m.get(6));
            storyBeenList.add(bean);
        }
        return storyBeenList;
    }
}
