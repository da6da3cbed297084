/*
 * Loads one encyclopedia entry by id for a user and maps the reply into a single BaikeBean. It
 * fails with a RuntimeException when no entry comes back.
 */
package com.bm.pollutionmap.http.api.baike;

import com.bm.pollutionmap.bean.BaikeBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 获取百科详情
 */
public class GetBaikeDetailApi extends BaseApi<BaikeBean> {
    String id, userId;

    public GetBaikeDetailApi(String id, String userId) {
        super("Ulc1amVSVzVqZVdOc2IzQmxaR2xoYzBOdmJuUmxiblEK");
        this.id = id;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("id", id);
        params.put("userid", userId);
        return params;
    }

    @Override
    public BaikeBean parseData(String data) {
        // Here "L" is a flat list of strings for one record, not a list of rows as in the list
        // replies.
        List<String> list = (List<String>) jsonToMap(data).get("L");
        if (list != null && list.size() != 0) {
            BaikeBean bean = new BaikeBean();
            // The record needs six positions: id, title, summary, image, content and relation
            // title.
            bean.setId(list.get(0));
            bean.setTitle(list.get(1));
            bean.setSummary(list.get(2));
            bean.setImage(list.get(3));
            bean.setContent(list.get(4));
            bean.setRelation_title(list.get(5));
            return bean;
        }
        // Thrown when "L" is missing or empty, so callers get an exception instead of a null bean.
        throw new RuntimeException("数据不存在");
    }
}
