/*
 * Lists encyclopedia entries under a class id, optionally filtered by a search key, and maps each
 * "L" row to a BaikeBean.
 */
package com.bm.pollutionmap.http.api.baike;

import com.bm.pollutionmap.bean.BaikeBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取百科列表
 */
public class GetBaikeListApi extends BaseApi<List<BaikeBean>> {
    /**
     * 二级id/科普id
     */
    String parentId, search_key;

    public GetBaikeListApi(String parentid, String searchKey, boolean loadRecomment) {
        // The flag only picks which of two endpoint strings the base class gets; the parameters
        // and parsing are the same for both.
        super(loadRecomment
                ? "Ulc1amVSVzVqZVdOc2IzQmxaR2xoYzB4cGMzUmZWRW8K"
                : "Ulc1amVSVzVqZVdOc2IzQmxaR2xoYzB4cGMzUQo");
        parentId = parentid;
        search_key = searchKey;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        // The parent id is sent as "classid" and the search key as "search_key"; a null key goes
        // into the map unchanged.
        params.put("classid", parentId);
        params.put("search_key", search_key);
        return params;
    }

    @Override
    public List<BaikeBean> parseData(String data) {
        Map<String, Object> map = jsonToMap(data);
        List<BaikeBean> list = new ArrayList<>();
        List<List<String>> ll = (List<List<String>>) map.get("L");
        for (List<String> strList : ll) {
            BaikeBean bean = new BaikeBean();
            // Each row has five columns: id, title, summary, image, and relation title at index 4.
            // Unlike the detail reply, there is no content column.
            bean.setId(strList.get(0));
            bean.setTitle(strList.get(1));
            bean.setSummary(strList.get(2));
            bean.setImage(strList.get(3));
            bean.setRelation_title(strList.get(4));
            list.add(bean);
        }
        return list;
    }
}
