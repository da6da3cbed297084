/*
 * Asks for the child categories of one parent id and turns each row of the reply's "L" array into
 * a BaikeBean, keeping the server's order.
 */
package com.bm.pollutionmap.http.api.baike;

import com.bm.pollutionmap.bean.BaikeBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取百科的二级分类
 */
public class GetBaikeCategoryApi extends BaseApi<List<BaikeBean>> {
    /**
     * 一级id/科普id
     */
    String parentId;

    public GetBaikeCategoryApi(String parentid) {
        super("Ulc1amVSVzVqZVdOc2IzQmxaR2xoYzBOc1lYTnpUR2x6ZEEK");
        parentId = parentid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("parentid", parentId);
        return params;
    }

    @Override
    public List<BaikeBean> parseData(String data) {
        Map<String, Object> map = jsonToMap(data);
        List<BaikeBean> list = new ArrayList<>();
        List<List<String>> ll = (List<List<String>>) map.get("L");
        for (List<String> strList : ll) {
            // Each row needs at least four columns: id, title, summary and a sub-category flag.
            BaikeBean bean = new BaikeBean();
            bean.setId(strList.get(0));
            bean.setTitle(strList.get(1));
            bean.setSummary(strList.get(2));
            // Only the string "1" marks a category as having children; "0" or an empty string
            // gives false.
            bean.setHasSubCategory("1".equals(strList.get(3)));
            list.add(bean);
        }
        return list;
    }
}
