/*
 * Builds a request with a user id, the current time, a comment id and a cache value. BaseApi gets
 * one of two fixed strings chosen by flag, and no reply data is parsed.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.Tools;

import java.util.LinkedHashMap;

public class Circle_PraiseCommentAddApi extends BaseApi<BaseApi.Response> {

    String userid;

    String commentid;

    String huancun;

    int flag;
    
    public Circle_PraiseCommentAddApi(int flag, String commentid, String userId, String huancun) {
        // A flag of 0 selects the first string; every other value, negatives included, selects the
        // second.
        super(flag == 0 ? "UTJseVlRMmx5WTJ4bFgxQnlZV2x6WlVOdmJXMWxiblEK" : "UTJseVlRMmx5WTJ4bFgxQnlZV2x6WlVOdmJXMWxiblJmVW1WdGIzWmwK");
        this.commentid = commentid;
        this.userid = userId;
        this.huancun = huancun;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("userid", userid);
        params.put("dt", Tools.getCurrentTime());
        params.put("commentid", commentid);
        params.put("huancun", huancun);
        return params;
    }
    
    @Override
    public Response parseData(String json) {
    	// Hands back the inherited resp field without looking at json.
    	return resp;
    }
}
