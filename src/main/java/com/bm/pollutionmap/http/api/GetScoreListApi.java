/*
 * Requests "UserCenter_ScoreList_Now" for one user, and maps the reply's "L" array onto ScoreBean
 * items through gsonList.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.ScoreBean;
import java.util.LinkedHashMap;
import java.util.List;

/** The user's score records. */
public class GetScoreListApi extends BaseApi<List<ScoreBean>> {

    private String userId;

    public GetScoreListApi(String userId) {
        super("UserCenter_ScoreList_Now");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Uses the capitalised "UserId" key, as the other score and sign-in requests do; no page
        // parameter is sent.
        map.put("UserId", userId);
        return map;
    }

    @Override
    public List<ScoreBean> parseData(String data) {
        return gsonList(data, "L", ScoreBean.class);
    }
}
