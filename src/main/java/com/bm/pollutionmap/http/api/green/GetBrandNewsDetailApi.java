/*
 * Loads one news item's detail by "newsid". The isHistory flag picks between two endpoint strings
 * in the constructor and also decides in parseData whether a share-content column is read.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.BrandDynamicBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetBrandNewsDetailApi extends BaseApi<BrandDynamicBean> {
    private final String newsid;
    private final boolean isHistory;

    public GetBrandNewsDetailApi(String newsid, boolean isHistory) {
        super(isHistory ? "UW5KaGJRbkpoYm1SZlRtVjNjMTlFWlhSaGFXeGZTR2x6ZEc5eWVRCg" : "UW5KaGJRbkpoYm1SZlRtVjNjMTlFWlhSaGFXdwo");
        this.newsid = newsid;
        this.isHistory = isHistory;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("newsid", newsid);
        return params;
    }

    @Override
    public BrandDynamicBean parseData(String json) {
        Map<String, Object> map = jsonToMap(json);
        // "L" here is a single flat row, not a list of rows, and columns 0 to 6 fill id, title,
        // summary, description, space, company type and operate type.
        List<String> L = (List<String>) map.get("L");
        BrandDynamicBean brandDynamicBean = new BrandDynamicBean();
        brandDynamicBean.setId(L.get(0));
        brandDynamicBean.setTitle(L.get(1));
        brandDynamicBean.setSummary(L.get(2));
        brandDynamicBean.setDesc(L.get(3));
        brandDynamicBean.setSpace(L.get(4));
        brandDynamicBean.setComponyType(Integer.parseInt(L.get(5)));
        brandDynamicBean.setOperateType(Integer.parseInt(L.get(6)));
        // Index 7 is read only for the non-history response, so a history row needs just seven
        // entries.
        if (!isHistory) {
            brandDynamicBean.setShareContent(L.get(7));
        }
        return brandDynamicBean;
    }
}
