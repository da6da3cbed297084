/*
 * Fetches a brand's history news items: the brand id from the constructor is sent as "brandid",
 * and parseData turns each row of the response's "L" array into a BrandDynamicBean marked as
 * history.
 */
package com.bm.pollutionmap.http.api.green;

import android.text.Html;

import com.bm.pollutionmap.bean.BrandDynamicBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetBrandHistoryNewsApi extends BaseApi<List<BrandDynamicBean>> {
    private final String brandId;

    public GetBrandHistoryNewsApi(String brandid) {
        super("UW5KaGJRbkpoYm1SZlRtVjNjMTlJYVhOMGIzSjUK");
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
        // Each row is a positional list of strings, and indexes 0 to 6 map to id, title, summary,
        // space, company type, operate type and time, so a row shorter than seven entries throws.
        for (List<String> m : mapList) {
            BrandDynamicBean bean = new BrandDynamicBean();
            bean.setId(m.get(0));
            // Html.fromHtml strips markup from title and summary, so a title of "<b>A</b>" is
            // stored as "A".
            bean.setTitle(Html.fromHtml(m.get(1)).toString());
            bean.setSummary(Html.fromHtml(m.get(2)).toString());
            bean.setSpace(m.get(3));
            bean.setComponyType(Integer.parseInt(m.get(4)));
            bean.setOperateType(Integer.parseInt(m.get(5)));
            bean.setTime(m.get(6));
            bean.setHistory(true);
            dynamicBeenList.add(bean);
        }
        return dynamicBeenList;
    }
}
