/*
 * Builds a request with a user id, the current time, a circle item id and a cache value. BaseApi
 * gets one of two fixed strings chosen by the flag argument. The reply body is not parsed here.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.Tools;

import java.util.LinkedHashMap;

public class Circle_PraiseAddApi extends BaseApi<BaseApi.Response> {

    String userid;

    String shareId;

    String huancun;

    int flag;

    public Circle_PraiseAddApi(int flag, String shareId, String userId, String huancun) {
        // A flag of 0 picks the first string; any other value, negatives included, picks the
        // second.
        super(flag == 0 ? "UTJseVlRMmx5WTJ4bFgxQnlZV2x6WlEK" : "UTJseVlRMmx5WTJ4bFgxQnlZV2x6WlY5U1pXMXZkbVUK");
        this.shareId = shareId;
        this.userid = userId;
        this.huancun = huancun;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("userid", userid);
        params.put("dt", Tools.getCurrentTime());
        params.put("circleid", shareId);
        params.put("huancun", huancun);
        return params;
    }
    
    @Override
    public Response parseData(String json) {
    	// Returns the inherited resp field as it stands; json is not read.
    	return resp;
    }
}
