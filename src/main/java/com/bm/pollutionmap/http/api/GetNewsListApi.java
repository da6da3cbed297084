/*
 * Fetches a news list for one user: the user id is added to BaseApi's request parameters, and each
 * row of the reply is copied field by field into a NewsBean.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.NewsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetNewsListApi extends BaseApi<List<NewsBean>> {
    private final String userid;

    public GetNewsListApi(String userid) {
        super("VG1WM2NUbVYzYzB4cGMzUQo");
        this.userid = userid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("userid", userid);
        return params;
    }

    @Override
    public List<NewsBean> parseData(String jsonData) {
        Map<String, Object> map = jsonToMap(jsonData);
        List<NewsBean> beanList = new ArrayList<>();
        // "L" is read as a list of string rows with fixed positions: id, title, content, time,
        // image URL, liked flag, source and comment count at indexes 0 to 7.
        List<List<String>> list = (List<List<String>>) map.get("L");
        for (List<String> strings : list) {
            NewsBean bean = new NewsBean();
            bean.id = strings.get(0);
            bean.title = strings.get(1);
            bean.content = strings.get(2);
            bean.time = strings.get(3);
            bean.imageUrl = strings.get(4);
            // Only the exact string "1" marks the item as liked; "0" or any other value gives
            // false.
            bean.isZan = strings.get(5).equals("1");
            bean.source = strings.get(6);
            bean.commentCount = strings.get(7);
            beanList.add(bean);
        }
        return beanList;
    }
}
